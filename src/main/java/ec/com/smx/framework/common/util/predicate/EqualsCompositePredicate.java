package ec.com.smx.framework.common.util.predicate;

import ec.com.smx.framework.common.util.ClasesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.beanutils.BeanPropertyValueEqualsPredicate;
import org.apache.commons.collections.Predicate;

/**
 * Implementaci&oacute;n de la interfaz Predicate que permite la comparaci&oacute;n de dos objetos,
 * uno de ellos tiene el valor que se quiere encontrar en la colecci&oacute;n y el otro es el valor
 * de la colecci&oacute;n. En esta comparaci&oacute;n se verificar&aacute;n los campos indicados
 * del objeto; si todos coinciden el resultado es verdadero.
 * 
 * 
 */
public class EqualsCompositePredicate implements Predicate {
    
    /** Objeto que se compara contra el objeto evaluado */
	private Object comparableObject;
    
    /** Listado de Predicados que se ejecutan para comprar el comparableObject con el objeto evaluado.*/
    private Collection<Predicate> predicates;
    
    /**
     * Constructor principal EqualsCompositePredicate.
     * 
     * @param comparableObject Objeto que se usar&aacute; como comparador en esta instancia.
     * @param compositeFieldNames Nombres de los campos que representan al objeto compuesto.
     * @throws IllegalArgumentException Arroja error si <code>compositeFieldNames</code> es null o está vacío.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public EqualsCompositePredicate(Object comparableObject, String[] compositeFieldNames) {
        if(compositeFieldNames!=null && compositeFieldNames.length!=0){
            this.comparableObject = comparableObject;
            this.predicates = new ArrayList<Predicate>();
            for(String compositeFielName:compositeFieldNames){
                Class compositeFieldClass = ClasesUtil.getClaseAtributo(comparableObject, compositeFielName);
                Object fieldValue = ClasesUtil.invocarMetodoGet(this.comparableObject, compositeFielName);
                if(ClasesUtil.esTipoDato(compositeFieldClass) || fieldValue==null){
                    this.predicates.add(new BeanPropertyValueEqualsPredicate(compositeFielName, fieldValue));
                }else{
                    Collection<Field> compositePropertyFields = ClasesUtil.getInheritedPrivateFields(fieldValue.getClass(), Object.class);
                    for(Field propertyField:compositePropertyFields){
                        Object valueCompositeProperty = ClasesUtil.invocarMetodoGet(fieldValue, propertyField.getName());
                        this.predicates.add(new BeanPropertyValueEqualsPredicate(compositeFielName + "." + propertyField.getName(), valueCompositeProperty));
                    }
                }
            }
        }else{
            throw new IllegalArgumentException("Al menos un nombre de un campo compuesto es requerido");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean evaluate(Object comparatorObject) {
        Boolean isEqual = Boolean.TRUE;
        if(comparableObject!=comparatorObject){
            for(Predicate predicate:predicates){
                isEqual = (isEqual && predicate.evaluate(comparatorObject));
                if(!isEqual){
                    break;
                }
            }
        }
        return isEqual;
    }

}

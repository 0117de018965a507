package ec.com.smx.framework.common.util.transformer;

import java.lang.reflect.Array;

import org.apache.commons.collections.Transformer;

/**
 * Clase que obtiene el valor de un arreglo.
 **/
public class GetArrayValueTransformer implements Transformer {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int index;

    public GetArrayValueTransformer() {

    }

    public GetArrayValueTransformer(int index) {
        this.index = index;
    }

    /**
     * @func Metodo que transforma un objeto arreglo y devuelve el campo necesario
     * @param Object currentObject
     * @return Object
     * @throws
     **/
    public Object transform(Object currentObject) {

        // Null or non-array input yields null. An index outside the array makes Array.get throw,
        // and primitive elements come back wrapped.
        if (currentObject != null && currentObject.getClass().isArray()) {
            return Array.get(currentObject, index);
        }
        return null;
    }

    /**
     * @return Returns the index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index The index to set.
     */
    public void setIndex(int index) {
        this.index = index;
    }

}

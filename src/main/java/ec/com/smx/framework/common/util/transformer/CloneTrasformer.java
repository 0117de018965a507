package ec.com.smx.framework.common.util.transformer;

import java.io.Serializable;

import org.apache.commons.collections.Transformer;
import org.apache.commons.lang3.SerializationUtils;

/**
 *
 * Clase que realiza el clonado de objetos de una coleccion
 *
 */
public class CloneTrasformer implements Transformer {

    /**
     * @func Metodo que transforma un objeto en uno clonado
     * @param Object object
     * @return Object
     * @throws
     **/
    public Object transform(Object object) {
        // The object must implement Serializable or the cast fails; the copy is deep, made through
        // serialization.
        return SerializationUtils.clone((Serializable)object);
    }

}

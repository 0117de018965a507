package ec.com.smx.framework.common.util.transformer;

import java.io.Serializable;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.Converter;
import org.apache.commons.collections.Transformer;

/**
 * Clase que realiza la conversion de objetos.
 **/
public class ConverterTransformer implements Transformer, Serializable {

    private Class                    toType;

    /**
     * Each instance has its own ConvertUtilsBean, so a converter registered here does not affect
     * other instances.
     */
    private transient ConvertUtilsBean convertUtilsBean = new ConvertUtilsBean();

    /**
     * Kept so that a deserialized copy registers the converter again in its new ConvertUtilsBean.
     */
    private Converter converter;

    @SuppressWarnings("unused")
    private ConverterTransformer() {
    }

    public ConverterTransformer(Converter converter, Class toType) {
        // Delegates first so toType is set, then the converter is registered for that same type.
        this(toType);
        this.converter = converter;
        convertUtilsBean.register(converter, toType);
    }

    public ConverterTransformer(Class toType) {
        this();
        this.toType = toType;
    }

    /**
     * @func Metodo que transforma un objeto en otro convertido
     * @param Object object
     * @return Object
     * @throws
     **/
    public Object transform(Object object) {

        // Null input returns null without reaching the converter.
        if (object != null) {
            return convertUtilsBean.convert(object, toType);
        }
        return null;
    }

    private Object readResolve() {
        return converter != null ? new ConverterTransformer(converter, toType) : new ConverterTransformer(toType);
    }
}

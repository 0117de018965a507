/*
 * Four file states with no fields or methods; compared by identity.
 */
package ec.com.smx.framework.files.util;

public enum EstadoArchivoEnum {
    CREADO,
    MODIFICADO,
    ELIMINADO,
    IDENTICO
}

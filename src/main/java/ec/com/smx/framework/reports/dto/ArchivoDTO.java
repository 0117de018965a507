/*
 * Serializable holder that ties one parent object of any type to three raw collections: child
 * entries, parent fields and their values. Getters hand out the live collections and setters
 * replace the reference, so callers either fill them in place or swap them whole. Serialization
 * succeeds only if the parent and every collection element are serializable.
 */
package ec.com.smx.framework.reports.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ArchivoDTO implements Serializable{    
    
    private Object archivoPadre;
    private Collection archivoHijos = new ArrayList();
    private Collection camposPadre = new ArrayList();
    private Collection valoresCamposPadre = new ArrayList();
    
    public ArchivoDTO(){
        this.archivoHijos.clear();
        this.camposPadre.clear();
        this.valoresCamposPadre.clear();
    }
       
    /**
     * Only the children list is cleared here; the two field lists still start empty from their
     * initializers.
     */
    public ArchivoDTO(Object archivoPadre){
        this.archivoPadre = archivoPadre;
        this.archivoHijos.clear();
    }
    
    public Collection getValoresCamposPadre() {
        return valoresCamposPadre;
    }

    public void setValoresCamposPadre(Collection valoresCamposPadre) {
        this.valoresCamposPadre = valoresCamposPadre;
    }

    public Collection getArchivoHijos() {
        return archivoHijos;
    }

    public Collection getCamposPadre() {
        return camposPadre;
    }

    public void setArchivoHijos(Collection archivoHijos) {
        this.archivoHijos = archivoHijos;
    }

    public void setCamposPadre(Collection camposPadre) {
        this.camposPadre = camposPadre;
    }

    public Object getArchivoPadre() {
        return archivoPadre;
    }

    public void setArchivoPadre(Object archivoPadre) {
        this.archivoPadre = archivoPadre;
    } 
}

/*
 * Serializable description of one subreport: a name, a field list and its values, a query, a
 * source string and a subreport object of any type. Each constructor fills a different subset and
 * leaves the rest null. Callers must check campos, query, fuente or archivoSubReporte for null
 * before using them.
 */
package ec.com.smx.framework.reports.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class SubReporteDTO implements Serializable {   
    private String nombreSubReporte;
    /**
     * Has no initializer, so it stays null unless it is set by the two-argument constructor or by
     * setCampos.
     */
    private Collection campos;
    private String query;
    private Object archivoSubReporte;
    private String fuente;
    private Collection valoresCampos = new ArrayList();
            
    /**
     * Only the name is set, so a fresh instance reports an empty name rather than null, and every
     * other field except valoresCampos is null.
     */
    public SubReporteDTO(){
        this.nombreSubReporte = "";
    }
    
    public SubReporteDTO (String nombreSubReporte,Collection campos){
        this.nombreSubReporte = nombreSubReporte;
        this.campos = campos;
    }   
    
    public SubReporteDTO (String nombreSubReporte,String fuente,Object archivoSubReporte){
        this.nombreSubReporte = nombreSubReporte;
        this.fuente = fuente;
        this.archivoSubReporte = archivoSubReporte;
    } 
        
    public String getFuente() {
        return fuente;
    }
    
    public void setFuente(String fuente) {
        this.fuente = fuente;
    }
    
    public Object getArchivoSubReporte() {
        return archivoSubReporte;
    }
    
    public void setArchivoSubReporte(Object archivoSubReporte) {
        this.archivoSubReporte = archivoSubReporte;
    }
    
    public void setQuery(String query) {
        this.query = query;
    }
    
    public String getQuery() {
        return query;
    }
    
    public String getNombreSubReporte() {
        return nombreSubReporte;
    }
    
    public void setNombreSubReporte(String nombreSubReporte) {
        this.nombreSubReporte = nombreSubReporte;
    }
    
    public Collection getCampos() {
        return campos;
    }
    
    public void setCampos(Collection campos) {
        this.campos = campos;
    }
    
    public Collection getValoresCampos() {
        return valoresCampos;
    }
    
    public void setValoresCampos(Collection valoresCampos) {
        this.valoresCampos = valoresCampos;
    }
}

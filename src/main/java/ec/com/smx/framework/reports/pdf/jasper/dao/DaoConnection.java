/*
 * Runs SQL through the JDBC Connection held in conn and turns each result row into an Object
 * array, keeping the rows in order. executeStatement runs the query, resultsetToCollection reads
 * every row, and returnDataCollection chains the two. conn must be set by the constructor or
 * setConn before the String variants are called.
 */
package ec.com.smx.framework.reports.pdf.jasper.dao;

import ec.com.smx.framework.common.logging.LogFramework;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collection;

public class DaoConnection{
    
    private Connection conn;
    private String query;
    
    public DaoConnection(){   
    }
    
    public DaoConnection(Connection conn){
        this.conn = conn;
    }
    
    public Connection getConn() {
        return conn;
    }
    
    public void setConn(Connection conn) {
        this.conn = conn;
    }
    
    public String getQuery() {
        return query;
    }
    
    public void setQuery(String query) {
        this.query = query;
    }
     
    /**
     * For a row of three columns, the result gains an Object[3] holding columns 1 to 3, and the
     * third value is also logged. An empty result gives an empty collection, and rs is left open.
     */
    public Collection resultsetToCollection(ResultSet rs) throws Exception{
        Collection col = new ArrayList();
        ResultSetMetaData rsmd = rs.getMetaData();
        int j =0; 
        while (rs.next()) {
            Object vobj[] = new Object[rsmd.getColumnCount()];
            for (j = 0; j < rsmd.getColumnCount(); j++) {
                vobj[j] = rs.getObject(j + 1);
                if(j==2)
                    LogFramework.getLogger().info("{}", String.valueOf(rs.getObject(j+1)));
            }
            col.add(vobj);
        }
        return col;
    }
    
    /**
     * The statement prepared here is not closed: returnDataCollection(String) closes it, and any
     * other caller must.
     */
    public ResultSet executeStatement(String query) throws Exception {
        PreparedStatement ps= 
         getConn().prepareStatement(query);
         return ps.executeQuery(); 
    }
    
    public ResultSet executeStatement(PreparedStatement ps) throws Exception {      
         return ps.executeQuery(); 
    }
    
    /**
     * Runs the query and converts all rows through resultsetToCollection, then closes the
     * statement it prepared, and with it the ResultSet.
     */
    public Collection returnDataCollection(String query)  throws Exception {
        ResultSet rs = executeStatement(query);
        try {
            return resultsetToCollection(rs);
        } finally {
            rs.getStatement().close();
        }
    } 
    
    /**
     * Unlike the String variant, this one closes neither ps nor its ResultSet, so the caller owns
     * them.
     */
    public Collection returnDataCollection(PreparedStatement ps)  throws Exception {
        ResultSet rs = executeStatement(ps);                
        return resultsetToCollection(rs);
    } 
    
}

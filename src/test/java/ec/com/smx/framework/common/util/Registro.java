/*
 * Serializable JavaBean fixture for the reflection-based utilities in the tests, which reach it
 * through its getters and setters by property name. Its fields span the cases those utilities
 * handle: text, numbers, Date and Calendar, a nested Registro, a collection, an array and a list.
 */
package ec.com.smx.framework.common.util;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Bean of the tests: a name, a city, an age, a balance, a date, a nested bean, lines, labels, phones and a calendar.
 */
public class Registro implements Serializable {

	/**
	 * UtilTest expects lineas at column 6 of collectionToMatrizObject output, which matches the
	 * order of these fields.
	 */
	private String nombre;
	private String ciudad;
	private Integer edad;
	private Double saldo;
	private Date fecha;
	/**
	 * Self-typed, so beans can be nested to any depth.
	 */
	private Registro detalle;
	private Collection<Registro> lineas;
	private String[] etiquetas;
	private List<String> telefonos;
	private Calendar alta;

	public Registro() {
	}

	/**
	 * Fills only the four simple fields; the rest stay null until set.
	 */
	public Registro(String nombre, String ciudad, Integer edad, Double saldo) {
		this.nombre = nombre;
		this.ciudad = ciudad;
		this.edad = edad;
		this.saldo = saldo;
	}

	public String getNombre() { return nombre; }
	public void setNombre(String nombre) { this.nombre = nombre; }
	public String getCiudad() { return ciudad; }
	public void setCiudad(String ciudad) { this.ciudad = ciudad; }
	public Integer getEdad() { return edad; }
	public void setEdad(Integer edad) { this.edad = edad; }
	public Double getSaldo() { return saldo; }
	public void setSaldo(Double saldo) { this.saldo = saldo; }
	public Date getFecha() { return fecha; }
	public void setFecha(Date fecha) { this.fecha = fecha; }
	public Calendar getAlta() { return alta; }
	public void setAlta(Calendar alta) { this.alta = alta; }
	public Registro getDetalle() { return detalle; }
	public void setDetalle(Registro detalle) { this.detalle = detalle; }
	public Collection<Registro> getLineas() { return lineas; }
	public void setLineas(Collection<Registro> lineas) { this.lineas = lineas; }
	public String[] getEtiquetas() { return etiquetas; }
	public void setEtiquetas(String[] etiquetas) { this.etiquetas = etiquetas; }
	public List<String> getTelefonos() { return telefonos; }
	public void setTelefonos(List<String> telefonos) { this.telefonos = telefonos; }

	/**
	 * Returns only the name, which is null for a bean made with the no-argument constructor.
	 */
	@Override
	public String toString() {
		return nombre;
	}
}

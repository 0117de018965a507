package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase para serializar y deserializar las propiedades (getters y setters) de un
 * objeto hacia un url con parametros y viseversa.
 * 
 */
public class RequestSerializer {
	private static final String INICIO_PARAMETROS = "?";
	private static final String SEPARADOR_PARAMETROS = "&";
	private static final String IGUAL = "=";

	/**
	 * Clase con las propiedades pojo.
	 */
	private static class PropertyDefinition {
		String nombre = null;
		Class<?> tipo = null;
		Method getter = null;
		Method setter = null;
		String clave = null;
	}

	/**
	 * Metodo que obtiene las propiedades pojo de una clase.
	 * 
	 * @param objeto
	 * @return
	 */
	private static HashMap<String, PropertyDefinition> descubrirMisPropiedades(
			Object objeto) {
		HashMap<String, PropertyDefinition> properties = new HashMap<String, PropertyDefinition>();

		if (objeto != null) {

			Class clase = objeto.getClass(); // obtenemos clase de objeto pasado
			Method[] metodos = clase.getMethods(); // Obtenemos todos los metodos publicos

			for (int i = 0; i < metodos.length; i++) {
				Method metodo = metodos[i];

				// Only public no-argument getX methods count, and getClass is left out; isX
				// boolean getters are not picked up.
				if (metodo.getName().startsWith("get")
						&& !metodo.getName().equals("getClass")
						&& metodo.getParameterTypes().length == 0) {
					try {
						String nombrePropiedad = metodo.getName().substring(3,
								4).toLowerCase()
								+ metodo.getName().substring(4);

						Class claseRetorno = metodo.getReturnType();
						Class[] paramsSetter = { claseRetorno };
						// The setter must take exactly the getter's return type. getMethod throws
						// when none exists, and the catch below then skips the property.
						Method setter = clase.getMethod("set"
								+ metodo.getName().substring(3), paramsSetter);
						if (setter != null) {
							PropertyDefinition property = new PropertyDefinition();
							property.nombre = nombrePropiedad;
							property.setter = setter;
							property.getter = metodo;
							property.tipo = claseRetorno;

							// Keys are the decapitalized names, e.g. getCodigoCompania becomes
							// codigoCompania.
							properties.put(nombrePropiedad, property);
						}

					} catch (Exception ex) {
						// sin setter correspondiente: no se considera propiedad
					}
				}
			}
		}

		return properties;
	}

	/**
	 * Metodo que serializa las propiedades de un objeto en un url.
	 * 
	 * @param urlBase
	 *            debe ser la url inicial donde se encuentra mapeada la accion
	 * @param objeto
	 *            objeto que se va a serializar
	 * @param mapeoParametros
	 *            mapeo de propiedades (propiedad en el objeto, parametro en el
	 *            request)
	 * @return
	 */
	public static String serializarObjetoEnUrl(String urlBase, Object objeto,
			Map<String, String> mapeoParametros) {
		HashMap<String, PropertyDefinition> propiedades = descubrirMisPropiedades(objeto);
		int longitudValores = 0;
		StringBuffer url = null;
		StringBuffer parametros = null;

		url = new StringBuffer();
		url.append(urlBase); // agregamos la url inicial al url final
		// If urlBase already has a query string, the new parameters are joined with & instead of a
		// second ?.
		if (StringUtils.contains(urlBase, INICIO_PARAMETROS)) {
			url.append(SEPARADOR_PARAMETROS);
		} else {
			url.append(INICIO_PARAMETROS);
		}

		if (propiedades != null && !propiedades.isEmpty()) {
			parametros = new StringBuffer();
			// HashMap order is unspecified, so the parameter order in the URL can differ between
			// runs.
			for (String nombrePropiedad : propiedades.keySet()) {
				PropertyDefinition propiedad = propiedades.get(nombrePropiedad);
				// Properties without a mapping use their own name as the parameter name.
				String nombreParametro = mapeoParametros.get(nombrePropiedad);
				if (nombreParametro == null) {
					nombreParametro = nombrePropiedad;
				}

				if (nombreParametro != null) {
					String[] valoresString = null;

					try {
						Object valorParametro = propiedad.getter.invoke(objeto);

						// A null value and null elements in arrays or collections produce no
						// parameter.
						if (valorParametro == null) // no se obtuvo valor
							valoresString = new String[0];
						else if (propiedad.tipo.isArray()) // el parametro es
															// un arreglo
						{
							// Primitive arrays cannot be cast to Object[]; the exception is logged
							// and that property is left out.
							Object[] valorArreglo = (Object[]) valorParametro;
							valoresString = new String[valorArreglo.length];

							for (int i = 0; i < valorArreglo.length; i++) {
								if (valorArreglo[i] != null)
									valoresString[i] = valorArreglo[i]
											.toString();
							}
						} else if (valorParametro instanceof Collection) { // el
																			// parametro
																			// es
																			// un
																			// collection
							Collection valorCollection = (Collection) valorParametro;
							valoresString = new String[valorCollection.size()];
							int i = 0;
							for (Object valorHijo : valorCollection) {
								if (valorHijo != null)
									valoresString[i] = valorHijo.toString();
								i++;
							}

						} else {
							valoresString = new String[1];
							valoresString[0] = valorParametro.toString();
						}
						// Values are URL-encoded (UTF-8), so &, = and spaces stay inside the value.
						for (int i = 0; i < valoresString.length; i++) {
							if (valoresString[i] != null)
								valoresString[i] = URLEncoder.encode(valoresString[i], "UTF-8");
						}

					} catch (Exception e) {
						LogFramework.getLogger().error("Error", e);
					}
					longitudValores = valoresString != null ? valoresString.length : 0;
					// Multi-valued properties repeat the name, e.g. ids=1&ids=2.
					for (int i = 0; valoresString != null
							&& i < longitudValores; i++) {
						String variable = valoresString[i];

						if (variable != null)
							parametros.append(nombreParametro).append(IGUAL)
									.append(valoresString[i])
									.append(SEPARADOR_PARAMETROS);
					}
				}

			}

		}

		// Drops the trailing &, e.g. the TestBean in main gives x.do?id=AAA&nombre=001&comp=1 in
		// some order.
		if (parametros != null && parametros.length() > 0)
			url.append(parametros.substring(0, parametros.length() - 1));
		return url.toString();
	}

	/**
	 * Metodo que deserializa los parametros originados de un url dentro de un
	 * objeto.
	 * 
	 * @param objeto
	 * @param requestMap
	 * @param mapeoParametros
	 */
	@SuppressWarnings("unchecked")
	public static void desSerializarParametrosURL(Object objeto,
			Map<String, String[]> requestMap,
			Map<String, String> mapeoParametros) {
		HashMap<String, PropertyDefinition> propiedades = descubrirMisPropiedades(objeto);

		Class[] classParamsString = { String.class };
		// Only properties listed in mapeoParametros are filled; other request parameters are
		// ignored.
		for (String nombrePropiedad : mapeoParametros.keySet()) {
			PropertyDefinition propiedad = propiedades.get(nombrePropiedad);
			String nombreParametro = mapeoParametros.get(nombrePropiedad);

			if (propiedad != null) {
				String[] valoresString = requestMap.get(nombreParametro);
				Object valorPropiedad = null; // valor a ser asignado
				if (propiedad.tipo.isArray()) { // si es un array
					if (valoresString != null) {
						// Each element is built through the component type's public String
						// constructor. An element that fails is logged and stays null in the
						// array.
						valorPropiedad = Array.newInstance(
								propiedad.tipo.getComponentType(),
								valoresString.length);
						for (int i = 0; valoresString != null
								&& i < valoresString.length; i++) {
							try {
								Constructor constructor = propiedad.tipo
										.getComponentType()
										.getConstructor(classParamsString);
								Object[] params = { valoresString[i] };

								Object valor = constructor.newInstance(params);
								Array.set(valorPropiedad, i, valor);
							} catch (Exception ex) {
								LogFramework.getLogger().error("Error", ex);
							}
						}
					}
				} else if (Collection.class.isAssignableFrom(propiedad.tipo)) { // si
																				// es
																				// un
																				// Collection
					Collection<Object> valorArrayList = Set.class.isAssignableFrom(propiedad.tipo)
							? new LinkedHashSet<Object>() : new ArrayList<Object>();
					for (int i = 0; valoresString != null
							&& i < valoresString.length; i++) {
						valorArrayList.add(valoresString[i]);
					}
					valorPropiedad = valorArrayList;
				} // De lo contrario es un solo valor
				else if (valoresString != null && valoresString.length > 0) {
					try {
						Constructor constructor = propiedad.tipo
								.getConstructor(classParamsString);
						Object[] params = { valoresString[0] };

						valorPropiedad = constructor.newInstance(params);
					} catch (Exception ex) {
						LogFramework.getLogger().error("Error", ex);
					}
				}

				// Seteamos el valor en la propiedad
				if (valorPropiedad != null) {
					Object[] params = { valorPropiedad };
					try {
						propiedad.setter.invoke(objeto, params);
					} catch (Exception e) {
						LogFramework.getLogger().error("Error", e);
					}
				}
			}
		}
	}

	/**
	 * clase usada a manera de Bean para realizar las pruebas.
	 *
	 */
	public static class TestBean {
		private String nombre;
		private String clave;
		private Integer codigoCompania;

		public String getClave() {
			return clave;
		}

		public void setClave(String clave) {
			this.clave = clave;
		}

		public Integer getCodigoCompania() {
			return codigoCompania;
		}

		public void setCodigoCompania(Integer codigoCompania) {
			this.codigoCompania = codigoCompania;
		}

		public String getNombre() {
			return nombre;
		}

		public void setNombre(String nombre) {
			this.nombre = nombre;
		}

	}

	/**
	 * Round trip: serializes the bean, then overwrites it with clave BBB, nombre XYZ and
	 * codigoCompania 2.
	 */
	public static void main(String[] args) {

		TestBean testBean = new TestBean();
		testBean.setClave("AAA");
		testBean.setNombre("001");
		testBean.setCodigoCompania(new Integer(1));

		HashMap<String, String> mapeo = new HashMap<String, String>();
		mapeo.put("clave", "id");
		mapeo.put("nombre", "nombre");
		mapeo.put("codigoCompania", "comp");

		String url = serializarObjetoEnUrl("http://localhost:9081/web/x.do",
				testBean, mapeo);
		LogFramework.getLogger().info("{}", url);

		HashMap<String, String[]> entrada = new HashMap<String, String[]>();
		String[] id = { "BBB" };
		String[] nombre = { "XYZ" };
		String[] comp = { "2" };

		entrada.put("id", id);
		entrada.put("nombre", nombre);
		entrada.put("comp", comp);

		desSerializarParametrosURL(testBean, entrada, mapeo);

		LogFramework.getLogger().info(testBean.getClave());
		LogFramework.getLogger().info(testBean.getNombre());
		LogFramework.getLogger().info("{}", testBean.getCodigoCompania());
	}
}

package ec.com.smx.framework.common.util;

import java.util.Comparator;

/**
 * Comparador de beans del framework, permite comparar beans mediante el uso de
 * reflexi&oacute;n (Reflection).
 *
 */
@SuppressWarnings({ "rawtypes" })
public class ComparadorBeanFramework implements Comparator {

	/** Constante que define el orden ascendente **/
	public static final int ORDEN_ASC = 1;
	/** Constante que define el orden descendente **/
	public static final int ORDEN_DESC = 2;

	/** Nombres de los atributos de los beans a considerar en la comparaci&oacute;n **/
	private String[] nombresAtributos = null;
	/** Tipo de orden **/
	private int tipoOrden = 0;
	/** Tipo de orden en formato texto **/
	private String tipoOrdenLiteral = null;
	/** Invoca al m&eacute;todo get en la comparaci&oacute;n **/
	private boolean invocaGet = true;

	public int getTipoOrden1() {
		return tipoOrden;
	}

	public String getTipoOrdenLiteral() {
		return tipoOrdenLiteral;
	}

	public String[] getNombresAtributos() {
		return nombresAtributos;
	}
	
	public boolean getInvocaGet() {
		return invocaGet;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param tipoOrden
	 *            Tipo de orden
	 * @param nombresAtributos
	 *            Lista de nombres de atributos
	 * @param invocaGet
	 *            Valor que indica si se debe invocar al m&eacute;todo get
	 */
	public ComparadorBeanFramework(int tipoOrden, String[] nombresAtributos,
			boolean invocaGet) {
		super();
		this.tipoOrden = tipoOrden;
		this.tipoOrdenLiteral = (tipoOrden == ComparadorBeanFramework.ORDEN_ASC) ? "ASC"
				: "DESC";
		this.nombresAtributos = nombresAtributos;
		this.invocaGet = invocaGet;
	}

	/**
	 * Obtiene el resultado de la comparaci&oacute;n entre dos objetos
	 * (objeto1 y objeto2) usando sus atributos como factor.
	 * 
	 * @param objeto1
	 *            objeto comparado
	 * @param objeto2
	 *            objeto con el cual se compara
	 * @return 0: objetos iguales, positivo: objeto1 es mas grande que el objeto2,
	 *         negativo: objeto1 es mas peque&ntilde;o que el objeto2
	 */
	public int compare(Object objeto1, Object objeto2) {
		int valor = 0;
		if ((tipoOrden == ORDEN_ASC) || (tipoOrden == ORDEN_DESC)) {

			// Declaraci&oacute;n de variables
			int nAtributo = 0;
			String nombreAtributo = "";
			Object valor1 = null;
			Object valor2 = null;
			Object ordenado1 = null;
			Object ordenado2 = null;

			// Se determina el objeto origen para la ordenaci&oacute;n de
			// acuerdo al tipo de orden
			if (tipoOrden == ORDEN_ASC) {
				ordenado1 = objeto1;
				ordenado2 = objeto2;
			} else {
				ordenado1 = objeto2;
				ordenado2 = objeto1;
			}

			// Bucle para invocar el m&eacute;todo que devuelve el objeto y su
			// comparaci&oacute;n
			do {

				// Obtenci&oacute;n del nombre del atributo de los nombres
				// recibidos
				nombreAtributo = nombresAtributos[nAtributo++];

				if (invocaGet) {
					// Obtenci&oacute;n de los objetos a comparar
					valor1 = ClasesUtil.invocarMetodoGet(ordenado1,
							nombreAtributo);
					valor2 = ClasesUtil.invocarMetodoGet(ordenado2,
							nombreAtributo);
				} else {
					// Obtenci&oacute;n de los objetos a comparar
					valor1 = ClasesUtil.invocarMetodo(ordenado1, nombreAtributo);
					valor2 = ClasesUtil.invocarMetodo(ordenado2, nombreAtributo);
				}

				// Comparaci&oacute;n de los objetos resultantes
				valor = ClasesUtil.valorComparacion(valor1, valor2);

			} while ((valor == 0) && (nAtributo < nombresAtributos.length));
		}

		return valor;
	}
}

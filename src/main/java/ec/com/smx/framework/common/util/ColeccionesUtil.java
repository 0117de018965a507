package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.common.util.closure.CollectTransformerClosure;
import ec.com.smx.framework.common.util.dto.Tree;
import ec.com.smx.framework.common.util.dto.TreeNode;
import ec.com.smx.framework.common.util.predicate.EqualPredicate;
import ec.com.smx.framework.common.util.predicate.InPredicate;
import ec.com.smx.framework.common.util.transformer.GetInvokerTransformer;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.PredicateUtils;
import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.keyvalue.MultiKey;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * <b>Java. </b> Clase de utilidad general para el manejo de colecciones.
 * 
 * 
 */
public final class ColeccionesUtil {

	/**
	 * Propiedad que corresponde al tipo de orden ascendente
	 */
	public static final int ORDEN_ASC = 1;

	/**
	 * Propiedad que corresponde al tipo de orden descendente
	 */
	public static final int ORDEN_DESC = 2;
	
	/**
	 * Constructor privado que impide crear instancias para esta clase.
	 * 
	 */
	private ColeccionesUtil() {
		super();
	}

	/**
	 * Instancia unica (Singleton)
	 */
	private static final ColeccionesUtil INSTANCE = new ColeccionesUtil();

	/**
	 * Metodo Singleton que permite crear dinamicamente el objeto
	 * CollectionsUtil.
	 * 
	 * @return objeto de la clase CollectionsUtil.
	 */
	public static ColeccionesUtil getInstance() {
		// The shared instance exists because the tree, map, select and clone helpers are instance
		// methods.
		return INSTANCE;
	}

	/**
	 * Ordena una lista especificando el nombre de los atributos por los cuales
	 * se desea ordenar. Si los valores sobre los que se desea ordenar no
	 * implementan la interfaz Comparator, se utilizan los métodos get del objeto
	 * que está en la lista. Si el objeto de la lista no define getters, se debe
	 * considerar que están definidos en la <code>ConstantesBase</code>.
	 * 
	 * @param lista
	 *            Objeto de tipo java.util.List a ser organizado.
	 * 
	 * @param tipoOrden
	 *            Orden de la lista (ascendente o descendente).
	 * 
	 * @param nombresAtributos
	 *            Arreglo de cadenas con los nombres de los atributos que se
	 *            desean ordenar.
	 */
	public static void sort(List lista, int tipoOrden, String... nombresAtributos) {
		
		// Attribute values are read through getters by default.
		sort(lista, tipoOrden, true, nombresAtributos);
	}

	/**
	 * @param lista
	 * @param tipoOrden
	 * @param invocaGet
	 * @param nombresAtributos
	 */
	public static void sort(List lista, int tipoOrden, boolean invocaGet, String... nombresAtributos){
		// A null list is left alone and nothing is thrown.
		if (lista == null)
			return;

		// Collections.sort is stable, so elements the comparator treats as equal keep their
		// original relative order.
		ComparadorBeanFramework comparador = new ComparadorBeanFramework(tipoOrden, nombresAtributos, invocaGet);

		// Se ordena la lista conforme los parametros especificados.
		Collections.sort(lista, comparador);

		return;
	}

	/**
	 * Ordena una colección date pero el cual viene cadenas simples o
	 * conjuntamente con nombre de atributos por los cuales se desea ordenar. Si
	 * los valores sobre los que se desea ordenar no implementan la interfaz
	 * Comparator, se utilizan los métodos get del objeto que está en la
	 * colección. Si el objeto de la colección no define getters, se debe
	 * considerar que están definidos en la <code>ConstantesBase</code>.
	 * 
	 * @param coleccion
	 * 
	 * @param tipoOrden
	 *            Orden de la colección (ascendente o descendente).
	 * 
	 * @param nombresAtributos
	 *            Arreglo de cadenas con los nombres de los atributos que se
	 *            desean ordenar.
	 *            
	 * @return objeto de tipo java.util.List a ser organizado y retornado.
	 * 
	 **/
	public static Collection sort(Collection coleccion, int tipoOrden, String... nombresAtributos) {
		return sort(coleccion, tipoOrden, true, nombresAtributos);
	}

	public static Collection sort(Collection coleccion, int tipoOrden, boolean invocaGet, String... nombresAtributos) {
		if (coleccion == null)
			return null;

		// The input is copied first, so the caller's collection is never reordered. The result is
		// the sorted copy, not the argument.
		List lista = new ArrayList(coleccion);
		
		sort(lista, tipoOrden, invocaGet, nombresAtributos);
		
		return lista;
	}

	/**
	 * Ordena una colección date pero el cual viene cadenas simples
	 * <p>
	 * Si el objeto de la colección no define getters, se debe considerar que
	 * están definidos en la <code>ConstantesBase</code>.
	 * 
	 * @param coleccion
	 * 
	 * @param tipoOrden
	 *            Orden de la colección (ascendente o descendente).
	 * 
	 * 
	 * @return objeto de tipo java.util.List a ser organizado y retornado.
	 * 
	 **/
	public static Collection sort(Collection coleccion, int tipoOrden) {
		if (coleccion == null)
			return null;

		List lista = new ArrayList(coleccion);

		// The elements themselves are compared, with no attribute names involved.
		Collections.sort(lista, new ComparadorNatural(tipoOrden));

		return lista;
	}

	/**
	 * Comparador que siempre retorna 0, es decir, considera iguales a todos
	 * los objetos
	 * */
	public static final Comparator COMPARADOR_GENERICO1 = new Comparator() {
		// When used with the stable Collections.sort, this comparator leaves the order unchanged.
		public int compare(Object o1, Object o2) {
			return 0;
		}
	};

	public static <T> Collection<T> simpleSearch(String fieldName,
			Object fieldValue, Collection<T> baseCollection) throws Exception {
		return simpleSearch(fieldName, fieldValue, baseCollection, false);
	}

	/**
	 * Busca todas los objetos en una coleccion conforme a un atributo
	 * determinado y el valor que debe tener
	 * 
	 * @param fieldName
	 *            Nombre del atributo con el cual se realizara la busqueda
	 * @param fieldValue
	 *            valor del atributo con el cual se realizara la busqueda
	 * @param baseCollection
	 *            coleccion en la que se buscara
	 * @param enableCharacterSequenceCoincidence
	 *            true si se desea que no exista distincion si la cadena es mayus
	 *            o minus
	 * @return
	 */
	public static <T> Collection<T> simpleSearch(String fieldName,
			Object fieldValue, Collection<T> baseCollection,
			boolean enableCharacterSequenceCoincidence) throws Exception
	{

		// The single field and value become a one-entry criteria map for ConverterUtil.
		HashMap<String, Object> object = new HashMap<String, Object>();
		object.put(fieldName, fieldValue);

		Collection<T> resultado = ConverterUtil.buscarObjetosEnColeccion(baseCollection, object, enableCharacterSequenceCoincidence);
		return resultado;
	}

	/**
	 * Busca todas los objetos en una coleccion conforme a un atributo
	 * determinado que cumpla cierta condicion y el valor que debe tener
	 * 
	 * @param fieldName
	 *            Nombre del atributo con el cual se realizara la busqueda
	 * @param fieldValue
	 *            valor del atributo con el cual se realizara la busqueda
	 * @param baseCollection
	 *            coleccion en la que se buscara
	 * @param enableCharacterSequenceCoincidence
	 *            true si se desea que no exista distincion si la cadena es mayus
	 *            o minus
	 * @param condicion
	 *            el tipo de condicion
	 * @return
	 */
	public static Collection searchWithConditions(String fieldName, Object fieldValue, Collection baseCollection, boolean enableCharacterSequenceCoincidence, String condicion) {
		HashMap<String, Object> object = new HashMap<String, Object>();
		object.put(fieldName, fieldValue);

		Collection resultado = ConverterUtil.buscarObjetosEnColeccionConCondicion(baseCollection, object,
				enableCharacterSequenceCoincidence, condicion);
		return resultado;
	}

	/**
	 * Añade un objeto a un mapa
	 * 
	 * @param key
	 *            Llave que se añadira
	 * @param object
	 *            objeto que se añadira
	 * @param map
	 *            al mapa al cual se le añadira al elemento
	 */
	public static void putToMap(Object key, Object object, Map map) {
		// A null map is ignored silently instead of failing.
		if (map != null) {
			map.put(key, object);
		}
	}

	/**
	 * Añade un objeto a una colección
	 * 
	 * @param object
	 *            Objeto que se añadira
	 * @param collection
	 *            Colección a la que se añadira
	 */
	public static void addToCollection(Object object, Collection collection) {
		// A null collection is ignored silently instead of failing.
		if (collection != null) {
			collection.add(object);
		}
	}

	/**
	 * Transforma un mapa a un árbol. El Tree generado toma como parte raíz la
	 * llave del primer elemento encontrado en el map.
	 * 
	 * @param map
	 *            Mapa con datos
	 * @return Árbol que corresponde a la estructura del objeto enviado como
	 *         parámetro
	 */
	public Tree transformMapToTree(Map<MultiKey, Object> map) {
		// A null or empty map reaches Tree as a null node collection.
		return new Tree(transformMapToTreeNodes(map));
	}

	/**
	 * <PRE>
	 * Transforma un mapa a un árbol. El Tree generado toma como parte raíz 
	 * la llave del primer elemento encontrado en el mapa.
	 * 
	 * 
	 * Ejm:
	 * 
	 * MAPA  		
	 * ID_CONTENEDOR      
	 * 4
	 *      		
	 * |
	 * 
	 * 5     			6      			7      			8
	 *      		
	 * |
	 * 
	 * 1     		4      		11
	 *      		
	 * |
	 * 
	 * 0      		0      		0
	 *,X
	 ********************************************
	 * Árbol generado
	 * 
	 * 	TreeNode [key=ID_CONTENEDOR, keyValue=4, childs=null]
	 * 
	 * 		 TreeNode [key=F_ENVIO, keyValue=5, childs=null]
	 * 	     
	 * 		 TreeNode [key=F_ENVIO, keyValue=6, childs=null]
	 * 	     
	 * 		 TreeNode [key=F_ENVIO, keyValue=7, childs=null]
	 * 	     
	 * 		 TreeNode [key=F_ENVIO, keyValue=8, childs=null]
	 * 			
	 * </PRE>
	 * 
	 * @param map
	 *            mapa de Clave - Valor
	 * @return Coleccion de TreeNodes que corresponde a la estructura del mapa
	 */
	public Collection<TreeNode> transformMapToTreeNodes(Map<MultiKey, Object> map) {
		// A Map value becomes a subtree through recursion. Any other value must be a Collection,
		// and its elements become leaf nodes; a value of another type throws ClassCastException. A
		// null or empty map returns null, not an empty list. Node order follows the map's
		// iteration order, which is unspecified for the HashMaps built here.
		TreeNode treeNode = null;
		Collection<TreeNode> treeNodes = null;

		if (map != null && !map.isEmpty()) {
			treeNodes = new ArrayList<TreeNode>();
			for (Map.Entry<MultiKey, Object> entry : map.entrySet()) {
				if (entry.getValue() instanceof Map) {
					treeNode = new TreeNode(entry.getKey().getKeys(), transformMapToTreeNodes((Map) entry.getValue()));
				} else {
					treeNode = new TreeNode(entry.getKey().getKeys(), new ArrayList());
					for (Object value : (Collection) entry.getValue()) {
						treeNode.getChilds().add(new TreeNode(value));
					}
				}
				treeNodes.add(treeNode);
			}
		}
		return treeNodes;
	}

	/**
	 * <PRE>
	 * Transforma una coleccion en un mapa en el que cualquier nivel en la
	 * jerarquía del mapa se puede recorrer cuantas veces se quiera;
	 * <p>
	 * Mapa[Mapa[....]...]
	 * <p>
	 * <p>
	 * Ejm con la siguiente colección:
	 * TABLA: USER_COLS_CONT
	 * ******************************
	 * ID_CONTENEDOR  F_ENVIO   FECHA_INICIO 
	 * 011	5      	 2007-02-09 
	 * 07V 	6      	 2000-02-09 
	 * 2B3 	7      	 2007-02-09 
	 * 2U5 	8      	 2007-02-09 
	 * 011 	1      	 2000-02-09 
	 * 2B3 	4      	 2000-02-09 
	 * 07V 	11     	 2000-02-09 
	 * 
	 * MAPAS GENERADOS CON String[][] rootsMap = new String[][] {
	 *  new String[] {"ID_CONTENEDOR"},
	 * 	      
	 *  new String[] {"F_ENVIO"},
	 * 	      
	 *  new String[] {"FECHA_INICIO"}};
	 * 
	 *******************************************
	 * ID_CONTENEDOR      
	 * 4 				
	 * 07V
	 *      		 /   |    				 \
	 * 2B3        011     2U5
	 *      		/   |   \         			/\
	 * 6       5    11		 4
	 *      		/    |    \          		\
	 * 2000       2000   2007 		2007
	 * 
	 * ******************************************
	 * </PRE>
	 * 
	 * @param baseCollection
	 *            colección de datos
	 * @param roots
	 *            raices generadas sobre la colección de datos, es decir,
	 *            arreglos de atributos de los que se desea realizar el tree.
	 * @return mapa generado
	 */
	public Map<MultiKey, Object> transformCollectionToMap(Collection baseCollection, String[]... roots) {
		// The first root partitions baseCollection. Each further root replaces every leaf
		// collection with a partition of that collection. For rows (011,5), (011,1), (07V,6) and
		// roots {ID},{F_ENVIO}, the first pass gives {011=[r1,r2], 07V=[r3]}. The second pass
		// gives {011={5=[r1], 1=[r2]}, 07V={6=[r3]}}. A null or empty collection, or no roots,
		// returns null.
		int rootsLength = 0;
		Collection<Map<MultiKey, Object>> breakedCollections = null;
		Collection<Map<MultiKey, Object>> tempBreakedCollections = null;
		Map<MultiKey, Object> breakedCollection = null;
		Map<MultiKey, Object> tempBreakedCollection = null;
		try {
			if (baseCollection != null && !baseCollection.isEmpty()) {
				if (roots != null) {
					rootsLength = roots.length;
					if (rootsLength > 0) {
						// The per-level lists are needed only with two or more roots. With one
						// root the result is a single breakCollection.
						if (rootsLength > 1) {
							breakedCollections = new ArrayList<Map<MultiKey, Object>>();
							tempBreakedCollections = new ArrayList<Map<MultiKey, Object>>();
						}

						for (String[] root : roots) {
							if (breakedCollection == null) {
								breakedCollection = breakCollection(baseCollection, root);

								// breakedCollections always holds the maps of the deepest level
								// built so far.
								if (breakedCollections != null) {
									breakedCollections.add(breakedCollection);
								}
							} else {
								tempBreakedCollections.clear();

								// Each entry is replaced in place, so the maps of the new level
								// are linked beneath the existing keys.
								for (Map<MultiKey, Object> currentCollection : breakedCollections) {
									for (Map.Entry<MultiKey, Object> entry : currentCollection.entrySet()) {
										tempBreakedCollection = breakCollection((Collection) entry.getValue(), root);
										tempBreakedCollections.add(tempBreakedCollection);

										// Putting a key that already exists only replaces its
										// value. HashMap does not count that as a structural
										// change, so the entrySet iteration above stays valid.
										currentCollection.put(entry.getKey(), tempBreakedCollection);
									}
								}

								// The maps just created become the level that the next root
								// partitions.
								breakedCollections.clear();
								breakedCollections.addAll(tempBreakedCollections);
							}
						}
					}
				}

				if(tempBreakedCollections != null){
					tempBreakedCollections.clear();
					tempBreakedCollections = null;
				}
				tempBreakedCollection = null;
			}
		} catch (Exception e) {	
			// Any failure is logged, and the method returns whatever top-level map was built, or
			// null.
			LogFramework.getLogger().error("Error",e);		
		}
		// The top-level map reaches every level, because deeper maps were linked into it by the
		// in-place put.
		return breakedCollection;
	}

	/**
	 * Transforma un map a un tree. El Tree generado toma como parte raíz la
	 * llave del primer elemento encontrado en la colección. Esta colleción
	 * previamente debe pasar por una partición por cada root asignado y
	 * <p>
	 * </PRE> Ejm con la siguiente colección: TABLA: USER_COLS_CONT
	 * ******************************
	 * ID_CONTENEDOR F_ENVIO FECHA_INICIO 
	 * 011	5      2007-02-09 
	 * 07V	6	   2000-02-09 
	 * 2B3	7	   2007-02-09 
	 * 2U5	8	   2007-02-09 
	 * 011	1	   2000-02-09 
	 * 2B3	4	   2000-02-09 
	 * 07V	11	   2000-02-09 
	 *  
	 * TREE GENERADOS CON String[][] rootsMap = new String[][] { new String[] {
	 * "ID_CONTENEDOR" }, new String[] { "F_ENVIO" }, new String[] {
	 * "FECHA_INICIO" } };
	 * 
	 * NODO1 = {ID_CONTENEDOR, "07V"}, NODO2 =  {F_ENVIO, 5}, NODO2_1 =  {FECHA_INICIO, 2000},
	 * NODO2_2 =  {FECHA_INICIO, 2007}, NODO3 =  {ID_CONTENEDOR, "011},  NODO4 =
	 * {ID_CONTENEDOR, "2U5"}, NODO4_1 =  {F_ENVIO, 11}, NODO4_1_1 = { FECHA_INICIO, 
	 * 2000}, NODO4_2 =  {F_ENVIO, 6}, NODO4_2_1 =  {FECHA_INICIO, 2000}, NODO5 = {
	 * ID_CONTENEDOR, "2B3"}
	 * 
	 * Árbol generado
	 * 
	 *      _______NODO1_______
	 *    /         |              \
	 * NODO2     NODO3     	 NODO4
	 *  /  \       |  					/       \
	 * NODO2_1        NODO2_2      NODO4_1   NODO4_2 
	 *              /            	   \
	 *NODO4_1_1  NODO4_2_1
	 * </PRE>
	 *
	 * @param baseCollection
	 *            colección de datos
	 * @param roots
	 *            raices generadas sobre la colección de datos, es decir, arreglos de atributos 
	 *            de los que se desea realizar el tree.
	 * @return árbol con todos los elementos generales tipo Tree
	 */
	public Tree transformCollectionToTree(Collection baseCollection, String[]... roots) {
		Tree tree = null;

		// Empty input returns null rather than an empty Tree.
		if (CollectionUtils.isNotEmpty(baseCollection) && !ArrayUtils.isEmpty(roots)) {
			tree = transformMapToTree(transformCollectionToMap(baseCollection, roots));
		}

		return tree;
	}

	/**
	 * <PRE>
	 * Parte una colección previamente dada y genera un map.
	 * 
	 * 
	 * TABLA: USER_COLS_CONT
	 * ******************************
	 * ID_CONTENEDOR     F_ENVIO      FECHA_INICIO 
	 * 011 				5      		  2007-02-09 
	 * 07V 				6      		  2000-02-09 
	 * 011				4       	  2000-02-09 
	 * 2B3 				7      		  2007-02-09
	 * 2U5 				8      		  2007-02-09 
	 * 2B3 				1      		  2000-02-09 
	 * 07V 				11     		  2000-02-09 
	 * 
	 * 
	 * MAPAS GENERADOS CUANDO SE PARTE CADA ATRIBUTO 
	 * LLAVE = ID_CONTENEDOR, VALOR = COLLECTION  					 
	 * ----------------------------------------------------
	 * ID_CONTENEDOR                      VALOR
	 * 07V							{F_ENVIO=6,FECHA_INICIO=2000-02-09, ...}
	 * 	 							 	{F_ENVIO=11,FECHA_INICIO=2000-02-09, ...}
	 * 2U5							{F_ENVIO=8,FECHA_INICIO=2007-02-09,...}
	 * 2B3							{F_ENVIO=7,FRECHA_INICIO=2007-02-09, ...}
	 * 									{F_ENVIO=1,FECHA_INICIO=2000-02-09,...}
	 * 011							{F_ENVIO=5,FECHA_INICIO=2007-02-09,...}
	 *										{F_ENVIO=4,FECHA_INICIO=2000-02-09,...}
	 * 
	 * LLAVE = ID_CONTENEDOR||F_ENVIO, VALOR = COLLECTION  					 
	 * ----------------------------------------------------
	 * ID_CONTENEDOR||F_ENVIO                      VALOR
	 * 07V||11							{F_ENVIO=11,FECHA_INICIO=2000-02-09, ...}
	 * 2U5||8							{F_ENVIO=8,FECHA_INICIO=2007-02-09,...}
	 * 2B3||7							{F_ENVIO=7,FRECHA_INICIO=2007-02-09, ...}
	 * 07V||6							{F_ENVIO=6,FECHA_INICIO=2000-02-09, ...}
	 * 2B3||1							{F_ENVIO=1,FECHA_INICIO=2000-02-09,...}
	 * 011||5							{F_ENVIO=5,FECHA_INICIO=2007-02-09,...}
	 * 011||4							{F_ENVIO=4,FECHA_INICIO=2000-02-09,...}
	 * 
	 * LLAVE = ID_CONTENEDOR||F_ENVIO||FECHA_INICIO, VALOR = COLLECTION  					 
	 * ----------------------------------------------------
	 * ID_CONTENEDOR||FECHA_INICIO                      VALOR
	 * ID_CONTENEDOR||F_ENVIO||FECHA_INICIO
	 * 07V||11||2000-02-09				{F_ENVIO=11,FECHA_INICIO=2000-02-09,...}
	 * 2U5||8||2007-02-09				{F_ENVIO=8,FECHA_INICIO=2007-02-09,...}
	 * 2B3||7||2007-02-09				{F_ENVIO=7,FECHA_INICIO=2007-02-09,...}
	 * 07V||6||2000-02-09		     	{F_ENVIO=6,FECHA_INICIO=2000-02-09,...}
	 * 2B3||1||2000-02-09				{F_ENVIO=1,FECHA_INICIO=2000-02-09,...}
	 * 011||5||2007-02-09				{F_ENVIO=5,FECHA_INICIO=2007-02-09,...}
	 * 011||4||2000-02-09				{F_ENVIO=4,FECHA_INICIO=2000-02-09,...}
	 * 
	 * </PRE>
	 * 
	 * @param baseCollection
	 *            colección de datos
	 * @param breaker
	 *            conjunto de atinbutos por los cuales se desea particionar la
	 *            colección
	 * @return
	 */
	public Map<MultiKey, Object> breakCollection(Collection baseCollection, String... breaker) {
		// Groups elements by the tuple of getter values named in breaker. Each key's list keeps
		// baseCollection's iteration order, while the order of the keys is HashMap's. A null
		// breaker or null baseCollection throws NullPointerException.
		int breakerLength = 0;
		Object object = null;
		Object[] values = null;
		MultiKey multiKey = null;
		Collection collectionValues = null;
		Map<MultiKey, Object> breakedCollection = null;
		breakerLength = breaker.length;
		values = new Object[breakerLength];

		breakedCollection = new HashMap<MultiKey, Object>();

		for (Iterator i = baseCollection.iterator(); i.hasNext();) {
			object = i.next();

			for (int breakerCount = 0; breakerCount < breakerLength; breakerCount++) {
				values[breakerCount] = ClasesUtil.invocarMetodoGet(object, breaker[breakerCount]);
			}

			multiKey = new MultiKey(values);

			// The first element seen for a key creates that key's list. Later elements with an
			// equal key are appended to it.
			if (!breakedCollection.containsKey(multiKey)) {
				collectionValues = new ArrayList();
				breakedCollection.put(multiKey, collectionValues);
			} else {
				collectionValues = (Collection) breakedCollection.get(multiKey);
			}

			collectionValues.add(object);
		}

		return breakedCollection;
	}

	/**
	 * Select de una colección de objetos en base a la comparación del valor de un atributo de cada objeto 
	 * con alguno de los valores de una colección de valores.
	 * @param objects colección de obejtos
	 * @param fieldName nombre del atributo a ser probado (método get)
	 * @param values colección de valores
	 * @return colección seleccionada o vacia
	 */
	public <T> Collection<T> selectWithIn(Collection<T> objects, String fieldName, Collection values) {
		// Returns a new collection and leaves objects unchanged. Only elements whose attribute
		// value is found in values are kept.
		return CollectionUtils.select(objects, PredicateUtils.transformedPredicate(new GetInvokerTransformer(fieldName), new InPredicate<T>(values)));
	}

	/**
	 * Select de una colección de objetos en base a la NO comparación del valor de un atributo de cada objeto 
	 * con ninguno de los valores de una colección de valores.
	 * @param objects colección de obejtos
	 * @param fieldName nombre del atributo a ser probado (método get)
	 * @param values colección de valores
	 * @return colección seleccionada o vacia
	 */
	public <T> Collection<T> selectWithNotIn(Collection<T> objects, String fieldName, Collection values) {
		// This is the negation: it keeps elements whose attribute value appears in none of values.
		return CollectionUtils.select(objects, PredicateUtils.notPredicate(PredicateUtils.transformedPredicate(new GetInvokerTransformer(fieldName),
				new InPredicate<T>(values))));
	}

	/**
	 * Select de una colección de objetos en base a la comparación del valor de un atributo de cada objeto 
	 * con alguno de los valores de un conjunto de valores.
	 * @param objects colección de obejtos
	 * @param fieldName nombre del atributo a ser probado (método get)
	 * @param values vararags con los valores
	 * @return colección seleccionada o vacia
	 */
	public <T> Collection<T> selectWithIn(Collection<T> objects, String fieldName, Object... values) {
		return CollectionUtils.select(objects, PredicateUtils.transformedPredicate(new GetInvokerTransformer(fieldName), new InPredicate<T>(values)));
	}

	/**
	 * Select de una colección de objetos en base a la comparación (equal) del valor de un atributo de cada objeto 
	 * con el valor dado por referencia.
	 * @param objects colección de obejtos
	 * @param fieldName nombre del atributo a ser probado (método get)
	 * @param value valor con el cual se compara
	 * @param like indica si se ignora la secuencia de caracteres al comparar
	 * @return colección seleccionada o vacia
	 */
	public <T> Collection<T> selectWithEqual(Collection<T> objects, String fieldName, Object value, boolean like) {
		return CollectionUtils.select(objects, PredicateUtils.transformedPredicate(new GetInvokerTransformer(fieldName), new EqualPredicate(value, like)));
	}

	/**
	 * Keeps the elements of collectionA whose fieldComparator value appears in no collection of
	 * collectionsB. A null or empty collectionA throws. When there are no B collections, or none
	 * of them yields a value, collectionA itself is returned, not a copy.
	 */
	public <T> Collection<T> substract(Collection<T> collectionA, String fieldComparator, Collection<T>... collectionsB)
	throws FrameworkAplicacionException {
		Collection<T> collectionC = null;

		if (collectionA == null) {
			throw new FrameworkAplicacionException("la primera colecci\u00c3\u00b3n no puede ser nula");
		}

		if (collectionA.isEmpty()) {
			throw new FrameworkAplicacionException("la primera colecci\u00c3\u00b3n no puede vac\u00c3\u00ada");
		}

		if (ArrayUtils.isEmpty(collectionsB)) {
			return collectionA;
		}

		Collection<?> fieldComparatorValues = new ArrayList<Object>();
		Transformer getInvokerTransfomer = new GetInvokerTransformer(fieldComparator);
		for (Collection<T> collectionB : collectionsB) {
			// FILTRADO DE LOS VALORES DE LAS COLECCIONES B
			if (collectionB != null) {
				// Values from every non-null B collection go into one pool, so the result is A
				// minus the union of the Bs.
				fieldComparatorValues.addAll(CollectionUtils.collect(collectionB, getInvokerTransfomer));
			}
		}

		if (fieldComparatorValues.isEmpty()) {
			return collectionA;
		}

		collectionC = selectWithNotIn(collectionA, fieldComparator, fieldComparatorValues);

		fieldComparatorValues = null;
		return collectionC;
	}

	/**
	 * Busqueda un elemento en una lista
	 * @param <T>
	 * @param list
	 * @param predicate
	 * @return el indice donde fue encontrado el elemento
	 */
	public <T> int search(List<T> list, Predicate predicate) {
		// Returns -1 for a null list, when nothing matches, or when the matching element is null.
		// Otherwise it returns the index given by indexOf, which relies on equals.
		T foundObject = (T) CollectionUtils.find(list, predicate);

		if (foundObject != null) {
			return list.indexOf(foundObject);
		} else {
			return -1;
		}
	}

	/**
	 * Permite colecionar objetos a traves de una trayectoria que puede contener
	 * una coleccion Los atributos que puede contener tal trayectoria deben estar separados por un punto "."
	 * @param fieldName
	 * @return
	 */
	public Collection collectFromSubcollections(Collection collection, String fieldName) {
		// The path is split on dots, and StringUtils.split drops empty tokens, so "a..b" behaves
		// like "a.b". A null fieldName fails on fields.length.
		return collectFromSubcollections(collection, StringUtils.split(fieldName, "."), 0);
	}

	/**
	 * Recorre recursivamente cada uno de los atributos, aplanando las
	 * subcolecciones encontradas
	 * @param collection
	 * @param fields
	 * @param i
	 * @return
	 */
	private Collection collectFromSubcollections(Collection collection, String fields[], int i) {
		// Each level maps the collection to the attribute fields[i]. Only the first element is
		// checked to decide whether the values are collections to flatten. An empty collection at
		// any level throws NoSuchElementException.
		Collection resultCollection = null;
		CollectTransformerClosure collect = null;

		if (fields.length > i) {
			if ( ClasesUtil.invocarMetodoGet(collection.iterator().next(), fields[i]) instanceof Collection) {
				collect = new CollectTransformerClosure(new GetInvokerTransformer(fields[i]), true);
				CollectionUtils.forAllDo(collection, collect);
				resultCollection = collect.getCollectedObjects();
			} else {
				resultCollection = CollectionUtils.collect(collection, new GetInvokerTransformer(fields[i]));
			}
			// Recursion goes one level per path segment. When i reaches fields.length, the
			// collection reached is returned.
			i++;
			collection = collectFromSubcollections(resultCollection, fields, i);
		}

		return collection;
	}

	/**
	 * Makes a deep copy through serialization of each element into a new instance of the same
	 * collection class, so that class needs a public no-arg constructor. Null or empty input
	 * returns null. If reflection fails, the error is logged and null is returned.
	 */
	public <T extends Serializable> Collection<T> clone(Collection<T> baseCollection) {
		Collection<T> clonedCollection = null;
		if (CollectionUtils.isNotEmpty(baseCollection)) {
			try {
				clonedCollection = (Collection<T>) baseCollection.getClass()
						.getConstructor().newInstance();
				for (T currentObject : baseCollection) {
					clonedCollection.add(SerializationUtils.clone(currentObject));
				}
			} catch (IllegalArgumentException e) {
				LogFramework.getLogger().error("Error",e);
			} catch (SecurityException e) {
				LogFramework.getLogger().error("Error",e);
			} catch (InstantiationException e) {
				LogFramework.getLogger().error("Error",e);
			} catch (IllegalAccessException e) {
				LogFramework.getLogger().error("Error",e);
			} catch (InvocationTargetException e) {
				LogFramework.getLogger().error("Error",e);
			} catch (NoSuchMethodException e) {
				LogFramework.getLogger().error("Error",e);
			}
		}
		return clonedCollection;
	}

}

package ec.com.smx.framework.common.util.reflection;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Clase que provee utilitarios para realizar la serializacion de objetos en disco.
 * Permite escribir o leer objetos en disco.
 * 
 */
public class ObjectSerializationUtil {
	/**
	 * Objeto estatico del ObjectSerializationUtil.
	 */
	private static final ObjectSerializationUtil OBJECT_SERIALIZATION_UTIL = new ObjectSerializationUtil();

	/**
	 * Retorna el objeto estatico para acceder a los metodos se la clase.
	 * 
	 * @return Retorna OBJECT_SERIALIZATION_UTIL.
	 */
	public static ObjectSerializationUtil getInstance() {
		return OBJECT_SERIALIZATION_UTIL;
	}

	/**
	 * Escribe en disco la lista de objetos enviada.
	 * 
	 * @param <T> Tipo generico.
	 * @param objectList Lista de objetos que se desea escribir en disco.
	 * @param filePath Ruta del archivo donde se desea almacenar los objetos.
	 * @throws IOException Error de entrada, salida o algun archivo rechazado por el SO.
	 */
	public <T> void writeToDisk(Collection<T> objectList, String filePath) throws IOException {
		FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
        try {
            for (T obj : objectList) {
                oos.writeObject(obj);
            }
        } finally {
            oos.close();
        }
	}

	/**
	 * Escribe en disco una instancia de un objeto.
	 * 
	 * @param <T> Tipo generico.
	 * @param object Objeto que se desea escribir en disco.
	 * @param filePath Ruta del archivo donde se desea almacenar el objeto.
	 * @throws IOException Error de entrada, salida o algun archivo rechazado por el SO.
	 */
	public <T> void writeToDisk(T object, String filePath) throws IOException {
		FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
        try {
            oos.writeObject(object);
        } finally {
            oos.close();
        }
	}

	/**
	 * Lee los objetos escritos en disco y los pone en una lista.
	 * 
	 * @param <T> Tipo generico.
	 * @param objectType Tipo de objetos que contiene el archivo.
	 * @param filePath Ruta del archivo.
	 * @return Retorna una lista con los objetos en el archivo.
	 * @throws IOException Error de entrada, salida o algun archivo rechazado por el SO.
	 */
	@SuppressWarnings("unchecked")
	public <T> Collection<T> readObjectFile(Class<T> objectType, String filePath) throws IOException {
		FileInputStream fileInputStream = new FileInputStream(filePath);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(fileInputStream);
        } catch (IOException ex) {
            fileInputStream.close();
            throw ex;
        }
		Collection<T> list = new ArrayList<T>();
        Object object = null;    
        
        try {
            while ((object = objectInputStream.readObject()) != null) {
                list.add((T)object);
            }
        } catch (EOFException ex) { //This exception will be caught when EOF is reached
            System.out.println("End of file reached.");
        } catch (ClassNotFoundException ex) {
            throw new IOException(ex);
        }  catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            throw ex;
        } finally {
            //Close the ObjectInputStream
            try {
                if (objectInputStream != null) {
                	objectInputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
 
		return list;
	}

}

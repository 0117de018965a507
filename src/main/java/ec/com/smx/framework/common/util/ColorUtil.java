/*
 * Turns a number, or hue, saturation and brightness values, into a six-digit lowercase hex RGB
 * string. obtenerColor mirrors the absolute value's digits to at least nine, reads three digit
 * groups as red, green and blue, and folds each group to at most 255. normalizarBrillo then steps
 * the color brighter or darker until its weighted luminance falls within 150..180.
 * generateRandomColors and generateColor build their colors from HSB values instead.
 */
package ec.com.smx.framework.common.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * <b> Utilitario para el manejo de Colores<b>
 */
public class ColorUtil {

	/** saturaci&oacute;n baja **/
	public static final float COLOR_SATURATION_LOW = 0.10f;
	/** brillo **/
	public static final float COLOR_BRIGHTNESS_LOW = 1.0f;
	
	public static final int COLOR_SEED_LOW = 300;
	
	/**
	 * Obtiene un tono representativo de color a partir del n&uacute;mero.
	 * @param numeroOriginal Numero original a convertir
	 * @return el color en RGB hexadecimal
	 */
	@SuppressWarnings("unused")
	public static String obtenerColor(Integer numeroOriginal) {
		Integer numero = numeroOriginal;
		numero = numero < 0 ? numero * -1 : numero;
		
		String strNumero = String.valueOf(numero);
		StringBuilder strColor = new StringBuilder();
		Color color = null;
		int inicio = 0;
		int fin = 3;
		int n = 0;
		int[] vectorValores = {0,0,0};
		
		if(strNumero.length() < 9) {
			// Appending the reversed string doubles its length, e.g. 12 gives "2112", then
			// "21122112", then "2112211221122112", whose groups are 211, 221 and 122.
			while(strNumero.length() < 9) {
				strNumero = StringUtils.reverse(strNumero) + strNumero;
			}
		}
		
		while((inicio < strNumero.length()) && (n<3)) {
			if(strNumero.length() >= fin) {
				vectorValores[n] = Integer.parseInt(strNumero.substring(inicio, fin));
			} else {
				vectorValores[n] = Integer.parseInt(strNumero.substring(inicio, strNumero.length()));
			}
			inicio += 3;
			fin += 3;
			n++;
		}
		
		// Repeated subtraction keeps each group within range, e.g. 999 becomes 744, then 489, then
		// 234.
		for(int i=0;i<vectorValores.length; i++) {
			if(vectorValores[i] > 255) {
				while(vectorValores[i] > 255) {
					vectorValores[i] -= 255;
				}
			}
		}
		
		color = normalizarBrillo(vectorValores);
		
		// Pads single-digit components so each channel takes exactly two hex characters.
		if(Integer.toHexString(color.getRed()).length() < 2){
			strColor.append("0");
		}
		strColor.append(Integer.toHexString(color.getRed()));

		if(Integer.toHexString(color.getGreen()).length() < 2){
			strColor.append("0");
		}
		strColor.append(Integer.toHexString(color.getGreen()));

		if(Integer.toHexString(color.getBlue()).length() < 2){
			strColor.append("0");
		}
		strColor.append(Integer.toHexString(color.getBlue()));
		vectorValores = null;
		return strColor.toString();
	}
	
	private static Color normalizarBrillo(int[] codigosColor) {
		Color color = null;
		int brilloMin = 150;
		int brilloMax = 180;
		int brillo = 0;
		
		
		if(codigosColor.length<3) {
			color = new Color(127, 127, 127);
		} else {
			color = new Color(codigosColor[0], codigosColor[1], codigosColor[2]);
			// Luminance in integer thousandths, e.g. (211,221,122) gives 206724/1000 = 206, which
			// is above 180, so that color is darkened.
			brillo = ((299*color.getRed()) + (587*color.getGreen()) + (114*color.getBlue()) ) / 1000;
			if(brillo < brilloMin || brillo > brilloMax) {
				if(brillo < brilloMin) {
					// Stops once brighter() no longer changes the color, so a color that cannot
					// get brighter does not loop forever.
					while(brillo < brilloMin && !color.equals(color.brighter())) {
						color = color.brighter();
						brillo = ((299*color.getRed()) + (587*color.getGreen()) + (114*color.getBlue()) ) / 1000;
					}
				} else if(brillo > brilloMax) {
					// Darkening heads toward black, whose luminance is 0, so the loop ends.
					while(brillo > brilloMax) {
						color = color.darker();
						brillo = ((299*color.getRed()) + (587*color.getGreen()) + (114*color.getBlue()) ) / 1000;
					}
				}
			}
		}
		
		return color;
	}
	
	
	public static ArrayList<String> generateRandomColors(float saturation, float brightness, int seed,int length) {
		ArrayList<String> colores = new ArrayList<String>(length);
		if (length > 0) {
			Random r = new Random(seed);
			float f = 0;
			Color color = null;
			for (int i = 0; i < length; i++) {
				// The sum lies between 0 and 3, and HSB conversion uses only its fractional part
				// as the hue; a fixed seed repeats the same list.
				f = (r.nextFloat() + r.nextFloat() + r.nextFloat());
				color = Color.getHSBColor(f,saturation, brightness);
				// The mask drops the alpha bits, and %06x zero-pads the result to six hex digits.
				colores.add(String.format("%06x", color.getRGB() & 0xffffff));
			}
		}
		return colores;
	}
	
	public static String generateColor(float hue, float saturation, float brightness) {
		Color color = null;
		color = Color.getHSBColor(hue,saturation, brightness);
		return String.format("%06x", color.getRGB() & 0xffffff);
	}
	
	public static String generateColor(int hue, float saturation, float brightness) {
		return generateColor(Util.calcularDenominador(Integer.valueOf(hue)).floatValue(), saturation, brightness);
	}
	
	
}

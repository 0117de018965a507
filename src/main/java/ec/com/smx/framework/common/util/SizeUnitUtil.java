/*
 * Converts print and screen sizes held as BigDecimal or Float, using 72 points per inch, 25.4
 * millimetres per inch and 0.75 points per pixel, and multiplies a width by a height to get an
 * area. Every method first rejects a null argument with SizeUnitConvertionExeption, and several
 * BigDecimal methods also wrap arithmetic failures in it. Instances hold no state, so the shared
 * instance from getInstance serves all callers.
 */
package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.exception.SizeUnitConvertionExeption;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SizeUnitUtil {

	private static final SizeUnitUtil SIZE_UNIT_UTIL = new SizeUnitUtil();

	public static SizeUnitUtil getInstance() {
		return SIZE_UNIT_UTIL;
	}


	public BigDecimal pointToInch(BigDecimal pointValue) throws SizeUnitConvertionExeption {

		if (pointValue == null) {
			throw new SizeUnitConvertionExeption("la unidad a transformar no puede ser NULL");
		}

		BigDecimal bigDecimal = pointValue;
		try {
			// Ten decimal places with half-up rounding keep the division finite; for example, 1
			// point gives 0.0138888889.
			bigDecimal = bigDecimal.divide(BigDecimal.valueOf(72) , 10, RoundingMode.HALF_UP);
		} catch (Exception e) {
			throw new SizeUnitConvertionExeption("Ocurrio un error en la conversion", e);
		}


		return bigDecimal;
	}

	public Float pointToInch(Float pointValue) throws SizeUnitConvertionExeption {
		float returnValue = 0;
		if (pointValue == null) {
			throw new SizeUnitConvertionExeption ("La unidad a transformar no puede ser NULL");
		}

		// Float arithmetic with no explicit rounding; for example, 36 points gives 0.5.
		returnValue = pointValue/72;
		return returnValue;
	}


	public BigDecimal milimeterToPoint(BigDecimal milimeterValue) throws SizeUnitConvertionExeption {

		if (milimeterValue == null) {
			throw new SizeUnitConvertionExeption("la unidad a transformar no puede ser NULL");
		}

		BigDecimal bigDecimal = milimeterValue;

		bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(72));
		// It multiplies before dividing so that only one rounding happens, at three decimals; for
		// example, 10 mm gives 720 / 25.4 = 28.346.
		bigDecimal = bigDecimal.divide(BigDecimal.valueOf(25.4), 3 , RoundingMode.HALF_UP);

		return bigDecimal;
	}

	public Float milimeterToPoint(Float milimeterValue) throws SizeUnitConvertionExeption {
		float returnValue = 0;
		if (milimeterValue == null) {
			throw new SizeUnitConvertionExeption("La unidad a transformar no puede ser NULL");
		}

		returnValue = ((milimeterValue * 72)/25.4f);
		return returnValue;
	}

	public BigDecimal pointToMilimeter(BigDecimal pointValue) throws SizeUnitConvertionExeption {
		if (pointValue == null) {
			throw new SizeUnitConvertionExeption("la unidad a transformar no puede ser NULL");
		}

		BigDecimal bigDecimal = pointValue;
		try {
			// pointToInch(1) is already rounded to ten places, and the result keeps that rounding;
			// for example, 72 points gives 72 × 0.0138888889 × 25.4 = 25.40000002032.
			bigDecimal = bigDecimal.multiply(pointToInch(BigDecimal.valueOf(1)));
			bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(25.4));
		} catch (Exception e) {
			throw new SizeUnitConvertionExeption("Ocurrio un error en la conversion", e);
		}


		return bigDecimal;
	}

	public Float pointToMilimeter(Float pointValue) throws SizeUnitConvertionExeption {
		float returnValue = 0;
		if (pointValue == null) {
			throw new SizeUnitConvertionExeption("La unidad a transformar no puede ser NULL");
		}

		returnValue = (pointValue*pointToInch(Float.valueOf(1))*25.4f);
		return returnValue;
	}


	public BigDecimal pixelToPoint(BigDecimal pixelValue) throws SizeUnitConvertionExeption {
		if (pixelValue == null) {
			throw new SizeUnitConvertionExeption("la unidad a transformar no puede ser NULL");
		}

		BigDecimal pointValue = BigDecimal.ZERO;
		try {
			pointValue = pixelValue.multiply(BigDecimal.valueOf(75));
			// The factor is 75/100; for example, 96 pixels gives 7200 / 100 = 72.0000000000 at
			// scale 10.
			pointValue = pointValue.divide(BigDecimal.valueOf(100) , 10, RoundingMode.HALF_UP);
		} catch (Exception e) {
			throw new SizeUnitConvertionExeption("Ocurrio un error en la conversion", e);
		}


		return pointValue;
	}

	public BigDecimal centimeterToMilimeter(BigDecimal centimeterValue) throws SizeUnitConvertionExeption {
		if (centimeterValue == null) {
			throw new SizeUnitConvertionExeption("la unidad a transformar no puede ser NULL");
		}

		BigDecimal pointValue = BigDecimal.ZERO;
		try {
			pointValue = centimeterValue.multiply(BigDecimal.valueOf(10));
		} catch (Exception e) {
			throw new SizeUnitConvertionExeption("Ocurrio un error en la conversion", e);
		}


		return pointValue;
	}

	/**
	 * No unit conversion is done here, and the scale of the product is the sum of the scales of
	 * both arguments.
	 */
	public BigDecimal getaArea(BigDecimal width, BigDecimal height) throws SizeUnitConvertionExeption {
		if (width == null || height == null) {
			throw new SizeUnitConvertionExeption("la unidad a transformar no puede ser NULL");
		}
		return width.multiply(height);
	}

	
}

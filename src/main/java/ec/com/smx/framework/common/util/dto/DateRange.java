package ec.com.smx.framework.common.util.dto;

import java.sql.Timestamp;

/**
 * Periodo de fechas con su texto de presentaci&oacute;n.
 */
public class DateRange extends RangeValue<Timestamp> {

	private static final long serialVersionUID = 1L;

	/** Texto del periodo. */
	private String returnFormat;

	public String getReturnFormat() {
		return returnFormat;
	}

	public void setReturnFormat(String returnFormat) {
		this.returnFormat = returnFormat;
	}
}

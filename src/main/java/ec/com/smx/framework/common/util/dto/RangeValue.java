package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;

/**
 * Rango de valores: un valor inferior y uno superior.
 * 
 * @param <T> tipo de los valores
 */
public class RangeValue<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Valor inferior. */
	private T bottomValue;
	/** Valor superior. */
	private T topValue;

	public RangeValue() {
		super();
	}

	public RangeValue(T bottomValue, T topValue) {
		this.bottomValue = bottomValue;
		this.topValue = topValue;
	}

	public T getBottomValue() {
		return bottomValue;
	}

	public void setBottomValue(T bottomValue) {
		this.bottomValue = bottomValue;
	}

	public T getTopValue() {
		return topValue;
	}

	public void setTopValue(T topValue) {
		this.topValue = topValue;
	}
}

package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;

/**
 * Par de valores.
 * 
 * @param <A> tipo del primer valor
 * @param <B> tipo del segundo valor
 */
public class Duplex<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private A first;
	private B second;

	public Duplex(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}

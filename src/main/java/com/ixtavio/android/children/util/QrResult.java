/*
 * Holds two final values side by side; toString shows both, as in QrResult [kind=A, value=1].
 */
package com.ixtavio.android.children.util;

/**
 * A pair of values: the kind of a scanned code with its value, or any two values kept together.
 */
public class QrResult<K, V> {

	public final K kind;

	public final V value;

	public QrResult(K kind, V value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public String toString() {
		return "QrResult [kind=" + kind + ", value=" + value + "]";
	}
}

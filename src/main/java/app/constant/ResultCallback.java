/*
 * Single-method callback that receives one value of type T, so a lambda can implement it.
 */
package app.constant;

public interface ResultCallback<T> {
	void result(T data);
}

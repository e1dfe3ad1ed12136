/*
 * Generic contract for returning either a typed result or an error message.
 */
package com.obnotia.misentinel.model.data;

public interface Callback<T> {
  void onSuccess(T data);
  void onError(String errorMessage);
}

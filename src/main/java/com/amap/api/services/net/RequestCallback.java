/*
 * Listener with a start notification and a result delivery that carries a RequestResult.
 */
package com.amap.api.services.net;

public abstract interface RequestCallback
{
  public abstract void onStart();

  public abstract void onResult(RequestResult paramRequestResult);
}

/*
 * Pairs a callback with its RequestResult in one package-private object.
 */
package com.amap.api.services.net;

class RequestHolder
{
  RequestCallback callback;
  RequestResult request;
}

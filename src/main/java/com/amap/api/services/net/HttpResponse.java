/*
 * Plain holder for a response's message, its header value lists and its raw data bytes.
 */
package com.amap.api.services.net;

import java.util.List;
import java.util.Map;

public class HttpResponse
{
  public String message;
  public Map<String, List<String>> headers;
  public byte[] data;
}

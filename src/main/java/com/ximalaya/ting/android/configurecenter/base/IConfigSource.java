package com.ximalaya.ting.android.configurecenter.base;

/** A source of configuration the config center reads: the plain items or the experiment plans. */
public interface IConfigSource {
}

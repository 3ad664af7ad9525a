package com.ximalaya.ting.android.apmbase.service;

/** A service ServiceProvider hands out by interface and tag. */
public interface IService {
}

package com.sdk.orion.lib.xb.adapter;

/** The xb flavour's command market list: the command flavour's adapter (same rows and layout). */
public class OrionCommandMarketListAdapter extends com.sdk.orion.lib.command.adapter.OrionCommandMarketListAdapter {
}

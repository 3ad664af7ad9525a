package com.sdk.orion.lib.xb.adapter;

/** The xb flavour's command list: the command flavour's adapter (same rows and layout). */
public class OrionCommandListAdapter extends com.sdk.orion.lib.command.adapter.OrionCommandListAdapter {
}

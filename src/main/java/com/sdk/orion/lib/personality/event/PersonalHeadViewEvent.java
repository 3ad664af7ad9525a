/*
 * Event object that carries an avatar string to EventBus subscribers.
 */
package com.sdk.orion.lib.personality.event;

public class PersonalHeadViewEvent {
    public String personalHeadView;

    public PersonalHeadViewEvent(String avatar1) {
        this.personalHeadView = avatar1;
    }
}

package client.sdk.core;

import com.ximalaya.evtaria.model.BaseEvent;

import java.util.List;

/** One upload of the user tracker: the events posted together as JSON. */
public class UploadBatch {
    public List<BaseEvent> events;
}

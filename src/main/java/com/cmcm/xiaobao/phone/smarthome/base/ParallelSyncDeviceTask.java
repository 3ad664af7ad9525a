/*
 * A parallel group that succeeds only when no child failed. Otherwise it reports the error with
 * the lowest code, treating any exception that is not a SyncException as code 1000.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ParallelSyncDeviceTask extends ParallelDeviceGroupTask {
    public ParallelSyncDeviceTask(IDeviceTask... equipments) {
        super(equipments);
    }

    @Override
    protected void notifyResult(int successCount, List<Exception> errors) {
        if (errors.isEmpty()) {
            notifySuccess();
        } else {
            //noinspection unchecked
            Collections.sort(errors, new Comparator<Exception>() {
                @Override
                public int compare(Exception o1, Exception o2) {
                    // For example, SyncExceptions with codes 5 and 2 plus a plain exception sort
                    // as 2, 5, 1000, so the code-2 error is reported.
                    int code1 = (o1 instanceof SyncException) ? ((SyncException) o1).getCode() : 1000;
                    int code2 = (o2 instanceof SyncException) ? ((SyncException) o2).getCode() : 1000;
                    return code1 - code2;
                }
            });
            notifyError(errors.get(0));
        }
    }
}

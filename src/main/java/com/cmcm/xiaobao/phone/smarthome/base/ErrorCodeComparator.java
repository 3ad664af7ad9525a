/*
 * Orders exceptions by error code for FirstErrorParallelTask, so the smallest code sorts first.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import java.util.Comparator;

class ErrorCodeComparator implements Comparator{
    final FirstErrorParallelTask owner;

    ErrorCodeComparator(FirstErrorParallelTask owner) {
        this.owner = owner;
    }

    public int compareCodes(Exception exception1, Exception exception2) {
        // Any exception that is not a SyncException counts as 1000. For example, a SyncException
        // with code 3 against an IOException gives 3 - 1000 = -997, which places the SyncException
        // first.
        return (//非SyncException按1000计
                exception1 instanceof SyncException ?
                        ((SyncException) exception1).getCode() :
                        1000) - (
                exception2 instanceof SyncException ?
                        ((SyncException) exception2).getCode() :
                        1000);
    }

    @Override
    public int compare(Object o, Object t1) {
        return compareCodes((Exception) o, (Exception) t1);
    }
}

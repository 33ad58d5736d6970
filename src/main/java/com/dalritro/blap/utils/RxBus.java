/*
 * One shared bus: toSerialized lets post be called from any thread, and the PublishProcessor
 * delivers only the events posted after a subscriber has joined, with no replay.
 */
package com.dalritro.blap.utils;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * One event bus for the app: what is posted goes to every subscriber of the processor.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    final FlowableProcessor<Object> processor = PublishProcessor.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        processor.onNext(event);
    }
}

/*
 * Runs a fixed, ordered list of SdkTask steps: TokenLoader, LegacyTokenRestorer, TokenMigration,
 * EventRemovalTask and WorkPruner, each constructed with batchSize. initialize must be called
 * before runAll, because tasks stays null until then and runAll would throw NullPointerException.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.List;

public class SdkTaskRunner {

    private int interval;
    private int batchSize;
    private List<SdkTask> tasks;

    public SdkTaskRunner(int interval, int batchSize) {
        this.batchSize = batchSize;
        this.interval = interval;
    }

    private List<SdkTask> createTasks() {
        List<SdkTask> tasks = new ArrayList<>();

        TokenLoader tokenLoader = new TokenLoader(batchSize);
        LegacyTokenRestorer legacyTokenRestorer = new LegacyTokenRestorer(batchSize);
        TokenMigration tokenMigration = new TokenMigration(batchSize);
        EventRemovalTask eventRemovalTask = new EventRemovalTask(batchSize);
        WorkPruner workPruner = new WorkPruner(batchSize);

        tasks.add(tokenLoader);
        tasks.add(legacyTokenRestorer);
        tasks.add(tokenMigration);
        tasks.add(eventRemovalTask);
        tasks.add(workPruner);

        return tasks;
    }

    public boolean initialize() {
        tasks = createTasks();

        // createTasks always adds five tasks, so this always returns true.
        return !tasks.isEmpty();
    }

    public void runAll() {
        // Tasks run synchronously in list order, and an exception from one stops the rest from
        // running.
        for (SdkTask task : tasks) {
            task.run();
        }
    }
}

/*
 * Stand-in for AndroidX DataStore's migration-running update: applied to the current data, it runs each
 * migration that asks to migrate it and collects that migration's clean-up (a suspend () -> Unit).
 */
package d0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class g_2 implements Function1<Object, Object> {
    /** A data migration, as DataStore's DataMigration: shouldMigrate, migrate and cleanUp. */
    public interface Migration {
        boolean shouldMigrate(Object data);

        Object migrate(Object data);

        void cleanUp();
    }

    public final List<?> migrations;
    @SuppressWarnings("rawtypes")
    public final List cleanUps;

    @SuppressWarnings("rawtypes")
    public g_2(List<?> migrations, List cleanUps, Object continuation) {
        this.migrations = migrations;
        this.cleanUps = cleanUps;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object startingData) {
        Object data = startingData;
        for (Object item : migrations) {
            Migration migration = (Migration) item;
            if (migration.shouldMigrate(data)) {
                Function1<Object, Object> cleanUp = continuation -> {
                    migration.cleanUp();
                    return Unit.INSTANCE;
                };
                cleanUps.add(cleanUp);
                data = migration.migrate(data);
            }
        }
        return data;
    }
}

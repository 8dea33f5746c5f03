package app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.schema.SchemaMigration;
import app.store.RideTransaction;

public final class ExclusiveLockDbHelper extends SQLiteOpenHelper {
    public final RideTransaction schema;
    public boolean configured;

    public ExclusiveLockDbHelper(Context context, RideTransaction schema, String name) {
        // Version 17 is also the number handed to SchemaMigration in onCreate and onUpgrade, so a
        // change to one of them must be made to all three.
        super(context, name, null, 17);
        this.schema = schema;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        configured = true;
        // In EXCLUSIVE mode SQLite keeps a file lock once it has taken one, so other connections
        // to the file are blocked until this one closes. The cursor is closed at once because no
        // rows are read.
        db.rawQuery("PRAGMA locking_mode = EXCLUSIVE", new String[0]).close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Applies the locking mode here if onConfigure has not run yet.
        if (!configured) {
            onConfigure(db);
        }
        new SchemaMigration(17, db, schema).migrate(0);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!configured) {
            onConfigure(db);
        }
        new SchemaMigration(17, db, schema).migrate(oldVersion);
    }
}

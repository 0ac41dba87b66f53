package com.gallevio.firehouse.services.database;

import app.alerts.AlertDao;
import app.alerts.AlertProfileDao;
import app.alerts.AlertSmsDao;
import app.alerts.AlertUnitDao;
import app.alerts.EmailDao;

import holders.DatabaseHolder;

import k2.u_2;

public abstract class AppDatabase extends u_2 {
    public abstract AlertDao alertDao();

    public abstract EmailDao emailDao();

    public abstract AlertSmsDao alertSmsDao();

    public abstract AlertUnitDao alertUnitDao();

    public abstract AlertProfileDao alertProfileDao();

    /**
     * Volatile, so an instance written by one thread is visible to readers on others.
     */
    public static volatile AppDatabase instance;
    /**
     * Created once, with argument 20, when the class loads.
     */
    public static final DatabaseHolder cache = new DatabaseHolder(20);
}

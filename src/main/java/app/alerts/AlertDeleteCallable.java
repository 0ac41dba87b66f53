package app.alerts;

import android.os.Bundle;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs a statement bound to a single long value; {@code kind} selects the DAO, the last kind reports a fatal event.
 */
public final class AlertDeleteCallable implements Callable {
   public final int kind;
   public final Object owner;
   public final long timestamp;

   /**
    * Parameter order is kind, timestamp, owner, which differs from the field order.
    */
   public AlertDeleteCallable(int kind, long timestamp, Object owner) {
      this.kind = kind;
      this.owner = owner;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            AlertEmailDaoImpl emailDao = (AlertEmailDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)emailDao.database;
            C2.A_2 deleteStatement = (L2.h_2)emailDao.deleteStatement;
            // The statement is acquired and its single parameter bound before the transaction
            // opens. The outer finally returns it to deleteStatement even if c or the transaction
            // throws.
            q2.i_2 statement = deleteStatement.a();
            statement.x(1, this.timestamp);

            try {
               // o follows only a successful c, so a failed execution leaves the transaction
               // unmarked when j ends it.
               database.c();

               try {
                  statement.c();
                  database.o();
               } finally {
                  database.j();
               }
            } finally {
               deleteStatement.l(statement);
            }

            return w7.p_2.a;
         }
         case 1: {
            AlertPhoneCallDaoImpl phoneCallDao = (AlertPhoneCallDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)phoneCallDao.database;
            C2.A_2 deleteStatement = (L2.h_2)phoneCallDao.deleteStatement;
            q2.i_2 statement = deleteStatement.a();
            statement.x(1, this.timestamp);

            try {
               database.c();

               try {
                  statement.c();
                  database.o();
               } finally {
                  database.j();
               }
            } finally {
               deleteStatement.l(statement);
            }

            return w7.p_2.a;
         }
         case 2: {
            AlertUnitDaoImpl unitDao = (AlertUnitDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)unitDao.database;
            C2.A_2 deleteStatement = (L2.h_2)unitDao.deleteStatement;
            q2.i_2 statement = deleteStatement.a();
            statement.x(1, this.timestamp);

            try {
               database.c();

               try {
                  statement.c();
                  database.o();
               } finally {
                  database.j();
               }
            } finally {
               deleteStatement.l(statement);
            }

            return w7.p_2.a;
         }
         case 3: {
            // Kinds 1 to 4 repeat the kind 0 sequence on their own DAO's database and
            // deleteStatement.
            AlertProfileDao profileDao = (AlertProfileDao)this.owner;
            C2.A_2 deleteStatement = profileDao.deleteStatement;
            k2.u_2 database = profileDao.database;
            q2.i_2 statement = deleteStatement.a();
            statement.x(1, this.timestamp);

            try {
               database.c();

               try {
                  statement.c();
                  database.o();
               } finally {
                  database.j();
               }
            } finally {
               deleteStatement.l(statement);
            }

            return w7.p_2.a;
         }
         case 4: {
            AlertSmsDao smsDao = (AlertSmsDao)this.owner;
            k2.u_2 database = (AppDatabase_Impl)smsDao.database;
            C2.A_2 deleteStatement = (AlertSmsStatement)smsDao.deleteStatement;
            q2.i_2 statement = deleteStatement.a();
            statement.x(1, this.timestamp);

            try {
               database.c();

               try {
                  statement.c();
                  database.o();
               } finally {
                  database.j();
               }
            } finally {
               deleteStatement.l(statement);
            }

            return w7.p_2.a;
         }
         // Kinds above 4 do not touch the database. They pass a bundle with fatal set to 1 and the
         // timestamp to k.h and return null, where the other kinds return w7.p_2.a.
         default: {
            Bundle bundle = new Bundle();
            bundle.putInt("fatal", 1);
            bundle.putLong("timestamp", this.timestamp);
            ((z5.k_2)this.owner).k.h(bundle);
            return null;
         }
      }
   }
}

package app.alerts;

import android.database.Cursor;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

import app.email.AlertEventPhotoEntity;
import entities.AlertSmsEntity;
import app.email.AlertSmsProfileGroupEntity;

import g4.q0_2;
import g4.u1_2;
import g4.x0_2;
import g4.y0;
import g4.y1_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;

import records.AlertEmailEntity;
import records.AlertPhoneCallEntity;
import records.AlertUnitEntity;

/**
 * Database and analytics tasks; {@code kind} selects the task, {@code owner} the object it runs on.
 */
public final class AlertQueryCallable2 implements Callable {
   public final int kind;
   public final Object owner;
   public final Object arg;

   /**
    * arg must have the type the chosen kind casts it to. Inserts take an entity, 1 and 3 a k2.x_2
    * query, 4 an ArrayList, 10 a String, and 9 and the default a y1_2.
    */
   public AlertQueryCallable2(int kind, Object owner, Object arg) {
      this.kind = kind;
      this.owner = owner;
      this.arg = arg;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            AlertEmailDaoImpl emailDao = (AlertEmailDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)emailDao.database;
            // c opens the transaction. o runs only after p returns, so an exception skips it and j
            // ends the transaction unmarked. The id returned is whatever p yields for the row.
            database.c();

            Long id;
            try {
               id = ((AlertEntityInsertionAdapter)emailDao.insertionAdapter).p((AlertEmailEntity)this.arg);
               database.o();
            } finally {
               database.j();
            }

            return id;
         }
         case 1: {
            AppDatabase_Impl database = (AppDatabase_Impl)((AlertEmailDaoImpl)this.owner).database;
            k2.x_2 query = (k2.x_2)this.arg;
            // Only the first row is read, and an empty result returns null. The cursor and the
            // query are both released in finally, even when reading throws.
            Cursor cursor = L7.a_2.L(database, query);

            try {
               int emailIdIndex = L2.f_2.w(cursor, "emailId");
               int typeDescriptionIndex = L2.f_2.w(cursor, "typeDescription");
               int typeIndex = L2.f_2.w(cursor, "type");
               int datetimeIndex = L2.f_2.w(cursor, "datetime");
               int plainTextIndex = L2.f_2.w(cursor, "plainText");
               int dataIndex = L2.f_2.w(cursor, "data");
               AlertEmailEntity entity;
               if(cursor.moveToFirst()) {
                  long emailId = cursor.getLong(emailIdIndex);
                  String typeDescription;
                  if(cursor.isNull(typeDescriptionIndex)) {
                     typeDescription = null;
                  } else {
                     typeDescription = cursor.getString(typeDescriptionIndex);
                  }

                  Integer type;
                  if(cursor.isNull(typeIndex)) {
                     type = null;
                  } else {
                     type = Integer.valueOf(cursor.getInt(typeIndex));
                  }

                  Long timestamp;
                  if(cursor.isNull(datetimeIndex)) {
                     timestamp = null;
                  } else {
                     timestamp = Long.valueOf(cursor.getLong(datetimeIndex));
                  }

                  // A NULL datetime column passes null to fromTimestamp, not 0.
                  Date datetime = Converters.fromTimestamp(timestamp);
                  String plainText;
                  if(cursor.isNull(plainTextIndex)) {
                     plainText = null;
                  } else {
                     plainText = cursor.getString(plainTextIndex);
                  }

                  String data;
                  if(cursor.isNull(dataIndex)) {
                     data = null;
                  } else {
                     data = cursor.getString(dataIndex);
                  }

                  entity = new AlertEmailEntity(emailId, typeDescription, type, datetime, plainText, data);
               } else {
                  entity = null;
               }

               return entity;
            } finally {
               cursor.close();
               query.c();
            }
         }
         case 2: {
            AlertPhoneCallDaoImpl phoneCallDao = (AlertPhoneCallDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)phoneCallDao.database;
            database.c();

            Long id;
            try {
               id = ((AlertEntityInsertionAdapter)phoneCallDao.insertionAdapter).p((AlertPhoneCallEntity)this.arg);
               database.o();
            } finally {
               database.j();
            }

            return id;
         }
         case 3: {
            AppDatabase_Impl database = (AppDatabase_Impl)((AlertPhoneCallDaoImpl)this.owner).database;
            k2.x_2 query = (k2.x_2)this.arg;
            Cursor cursor = L7.a_2.L(database, query);

            try {
               int phoneCallIdIndex = L2.f_2.w(cursor, "phoneCallId");
               int callerNumberIndex = L2.f_2.w(cursor, "callerNumber");
               int datetimeIndex = L2.f_2.w(cursor, "datetime");
               AlertPhoneCallEntity entity;
               if(cursor.moveToFirst()) {
                  long phoneCallId = cursor.getLong(phoneCallIdIndex);
                  String callerNumber;
                  if(cursor.isNull(callerNumberIndex)) {
                     callerNumber = null;
                  } else {
                     callerNumber = cursor.getString(callerNumberIndex);
                  }

                  // Same null handling as the email read: a NULL datetime stays null instead of
                  // becoming 0.
                  Long timestamp = null;
                  if(!cursor.isNull(datetimeIndex)) {
                     timestamp = Long.valueOf(cursor.getLong(datetimeIndex));
                  }

                  Date datetime = Converters.fromTimestamp(timestamp);
                  entity = new AlertPhoneCallEntity(phoneCallId, callerNumber, datetime);
               } else {
                  entity = null;
               }

               return entity;
            } finally {
               cursor.close();
               query.c();
            }
         }
         case 4: {
            AlertUnitDaoImpl unitDao = (AlertUnitDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)unitDao.database;
            database.c();

            try {
               // All entities share one statement inside one transaction. Each is bound and
               // executed in turn, and the statement is released even if one fails. o is reached
               // only when every row succeeded. An empty list executes nothing but still acquires
               // and releases the statement.
               L2.p_2 adapter = (L2.p_2)unitDao.batchInsertionAdapter;
               ArrayList entities = (ArrayList)this.arg;
               q2.i_2 statement = adapter.a();

               try {
                  Iterator iterator = entities.iterator();

                  while(iterator.hasNext()) {
                     adapter.n(statement, iterator.next());
                     statement.c();
                  }
               } finally {
                  adapter.l(statement);
               }

               database.o();
            } finally {
               database.j();
            }

            // Kinds that have no id to return give w7.p_2.a instead of null.
            return w7.p_2.a;
         }
         case 5: {
            AlertUnitDaoImpl unitDao = (AlertUnitDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)unitDao.database;
            database.c();

            Long id;
            try {
               id = ((AlertEntityInsertionAdapter)unitDao.insertionAdapter).p((AlertUnitEntity)this.arg);
               database.o();
            } finally {
               database.j();
            }

            return id;
         }
         case 6: {
            AlertUnitDaoImpl unitDao = (AlertUnitDaoImpl)this.owner;
            k2.u_2 database = (AppDatabase_Impl)unitDao.database;
            database.c();

            try {
               ((L2.b_2)unitDao.eventPhotoAdapter).o((AlertEventPhotoEntity)this.arg);
               database.o();
            } finally {
               database.j();
            }

            return w7.p_2.a;
         }
         case 7: {
            AlertProfileDao profileDao = (AlertProfileDao)this.owner;
            k2.u_2 database = profileDao.database;
            database.c();

            Long id;
            try {
               id = profileDao.insertionAdapter.p((AlertSmsProfileGroupEntity)this.arg);
               database.o();
            } finally {
               database.j();
            }

            return id;
         }
         case 8: {
            AlertSmsDao smsDao = (AlertSmsDao)this.owner;
            k2.u_2 database = (AppDatabase_Impl)smsDao.database;
            database.c();

            Long id;
            try {
               id = ((AlertEntityInsertionAdapter)smsDao.insertionAdapter).p((AlertSmsEntity)this.arg);
               database.o();
            } finally {
               database.j();
            }

            return id;
         }
         case 9: {
            q0_2 service = (q0_2)this.owner;
            service.d.e0();
            return new g4.g(service.d.g(((y1_2)this.arg).n));
         }
         case 10: {
            q0_2 service = (q0_2)this.owner;
            service.d.e0();
            g4.i_2 storage = service.d.p;
            u1_2.v(storage);
            return storage.v0((String)this.arg);
         }
         // Every kind above 10 lands here.
         default: {
            y1_2 appInfo = (y1_2)this.arg;
            String appId = appInfo.n;
            N3.y_2.i(appId);
            u1_2 manager = (u1_2)this.owner;
            y0 consent = manager.J(appId);
            x0_2 analyticsStorage = x0_2.ANALYTICS_STORAGE;
            String instanceId;
            // Both the consent stored for appId and the one built from 100 and appInfo.I must
            // grant ANALYTICS_STORAGE. The second check is skipped when the first fails, and the
            // call then logs and returns null.
            if(consent.i(analyticsStorage) && y0.c(100, appInfo.I).i(analyticsStorage)) {
               instanceId = manager.i(appInfo).g();
            } else {
               manager.c().A.c("Analytics storage consent denied. Returning null app instance id");
               instanceId = null;
            }

            return instanceId;
         }
      }
   }
}

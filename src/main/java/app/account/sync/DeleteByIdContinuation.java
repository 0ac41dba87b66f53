/*
 * Runs one update/delete statement from the alert SMS DAO as a coroutine body. invoke builds a
 * fresh copy through create and runs invokeSuspend at once with Unit. That body binds type and id,
 * then executes the statement inside a Room transaction. The statement comes from a shared holder,
 * so each acquire is paired with a release in a finally block.
 */
package app.account.sync;

import app.alerts.AlertSmsDao;
import app.alerts.AlertSmsStatement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteByIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Only its dao field is used, and it is cast to AlertSmsDao to reach the database and the
    * statement holder.
    */
   public final AlertStore dao;
   public final long id;
   public final int type;

   public DeleteByIdContinuation(AlertStore dao, long id, int type, Continuation completion) {
      super(2, completion);
      this.dao = dao;
      this.id = id;
      this.type = type;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      DeleteByIdContinuation continuation = (DeleteByIdContinuation) this.create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so the value invokeSuspend returns is dropped and Unit is
      // returned directly.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DeleteByIdContinuation(this.dao, this.id, this.type, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AlertSmsDao alertDao = (AlertSmsDao) this.dao.dao;
      RoomDatabase database = alertDao.database;
      // This is Room's check that this blocking call is not made from inside a suspending
      // transaction; it runs before the statement is acquired.
      database.assertNotSuspendingTransaction();
      AlertSmsStatement statement = alertDao.statement;
      SupportSQLiteStatement sqlStatement = statement.acquire();
      // The order matters: type goes to placeholder 1 and id to placeholder 2, so swapping them
      // would match the wrong rows.
      sqlStatement.bindLong(1, this.type);
      sqlStatement.bindLong(2, this.id);

      try {
         database.beginTransaction();

         try {
            sqlStatement.executeUpdateDelete();
            // setTransactionSuccessful is reached only if the statement ran without throwing, and
            // endTransaction always ends the transaction. The outer finally releases the statement
            // even if beginning the transaction fails.
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // This hands the statement back to the holder so later calls can reuse it.
         statement.release(sqlStatement);
      }

      return Unit.INSTANCE;
   }
}

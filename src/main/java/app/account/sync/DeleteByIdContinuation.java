package app.account.sync;

import app.account.AlertStore;
import app.alerts.AlertSmsDao;
import app.alerts.AlertSmsStatement;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

public final class DeleteByIdContinuation extends C7.i_2 implements I7.e_2 {
   public final AlertStore dao;
   public final long id;
   public final int type;

   public DeleteByIdContinuation(AlertStore dao, long id, int type, A7.d_2 completion) {
      super(2, completion);
      this.dao = dao;
      this.id = id;
      this.type = type;
   }

   @Override
   public final Object j(Object scope, Object completion) {
      T7.x_2 coroutineScope = (T7.x_2) scope;
      DeleteByIdContinuation continuation = (DeleteByIdContinuation) this.m((A7.d_2) completion, coroutineScope);
      w7.p_2 unit = w7.p_2.a;
      continuation.q(unit);
      return unit;
   }

   @Override
   public final A7.d_2 m(A7.d_2 completion, Object value) {
      return new DeleteByIdContinuation(this.dao, this.id, this.type, completion);
   }

   @Override
   public final Object q(Object result) {
      L7.a_2.R(result);
      AlertSmsDao alertDao = (AlertSmsDao) this.dao.dao;
      // Statement parameters are bound by position: 1 is the type and 2 is the id, so their order
      // must match the statement.
      k2.u_2 database = (AppDatabase_Impl) alertDao.database;
      database.b();
      AlertSmsStatement statement = (AlertSmsStatement) alertDao.statement;
      q2.i_2 sqlStatement = statement.a();
      sqlStatement.x(1, this.type);
      sqlStatement.x(2, this.id);

      try {
         database.c();

         try {
            sqlStatement.c();
            // o is reached only if the statement ran without throwing, and j always ends the
            // transaction. The outer finally releases the statement even if beginning the
            // transaction fails.
            database.o();
         } finally {
            database.j();
         }
      } finally {
         statement.l(sqlStatement);
      }

      return w7.p_2.a;
   }
}

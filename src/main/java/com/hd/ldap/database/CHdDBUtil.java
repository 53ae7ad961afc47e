package com.hd.ldap.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * A Helper class to execute SQL statements and return the resultant data or
 * owner definable result. Also provides utility function to create a connect to
 * database and execute update statements (e.g. INSERT, DELETE etc.)
 */
public class CHdDBUtil
{

  // special constants to denote specific conditions
  public static final int EXCEPTION_CAUGHT = 9999;
  public static final int CONXN_POOL_SIZE = 5;

  public static final int YEAR = 1;
  public static final int MONTH = 2;
  public static final int DAY = 3;
  public static final int HOUR = 4;
  public static final int MINUTE = 5;
  public static final int SECOND = 6;
  public static final int FRACTION = 7;

  public static final String DATA_SOURCE = "java:IntranetDS";

  /**
	   * Protected Constructor no need to instantiate the class
	   */
  protected CHdDBUtil()
  {
  }

  /**
   * This function executes an SQL and returns the result in a CHdDBResult
   * object. If an error occurs the error is stored in the result object and
   * an exception is thrown. The functioning of CHdDBResult is similar to
   * Java's ResultSet. You can refer to his class for more details. However
   * this class ensures that the result returned is packaged in a Vector
   * resulting in the ability for the Result Set to live beyond the life time
   * of the connection which was used to get the result set initially.
   * 
   * @param sql
   *          The SQL to be executed
   * @param connection
   *          The JDBC connection to be used for the execution
   * @return Object which contains the result records in a Vector.
   * @exception Exception
   *              if an SQL error occurred.
   */
  public static CHdDBResult executeSQL( String sql, Connection connection )
      throws Exception
  {

    // this is the return object which will have the result
    CHdDBResult dbResult = new CHdDBResult();

    if( connection == null )
      throw new Exception( "Null Connection sent." );

    Statement statement = null;
    ResultSet resultSet = null;

    try
    {
      statement = connection.createStatement();

      resultSet = statement.executeQuery( sql );

      // set the result into the db result class
      dbResult.setResults( resultSet );

    }
    catch( Exception sqlEx )
    {
      // print out the customary stuff
      System.out.println( sql );
      System.out.println( "Sql error due to " + sqlEx );

      dbResult.setErrorFlag( true );
      dbResult.setErrorCode( EXCEPTION_CAUGHT );
      dbResult.setErrorMessage1( "Unable to Execute SQL " + sql );
      dbResult.setErrorMessage2( sqlEx.toString() );
      // throw the exception again
      throw new Exception( sqlEx );
    }
    finally
    {
      try
      {
        statement.close();
      }
      catch( Exception e )
      {
      }
    }

    // return the resultant db result
    return dbResult;
  } // end of executeSQL( sql )

  /**
   * This function executes an Prepared statement SQL and returns the result in a
   * CHdDBResult object. If an error occurs the error is stored in the result
   * object and an exception is thrown. The functioning of CHdDBResult is
   * similar to Java's ResultSet. You can refer to his class for more details.
   * However this class ensures that the result returned is packaged in a
   * Vector resulting in the ability for the Result Set to live beyond the life
   * time of the connection which was used to get the result set initially.
   * 
   * @param sql
   *          The SQL to be executed
   * @param connection
   *          The JDBC connection to be used for the execution
   * @return Object which contains the result records in a Vector.
   * @exception Exception
   *              if an SQL error occurred.
   */
  public static CHdDBResult executePreparedStatementSQL( String sql, Connection connection)
      throws Exception
  {

    // this is the return object which will have the result
    CHdDBResult dbResult = new CHdDBResult();

    if (connection == null)
      throw new Exception("Null Connection sent.");

    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try {
      statement = connection.prepareStatement(sql);
      resultSet = statement.executeQuery();

      // set the result into the db result class
      dbResult.setResults( resultSet );

    } catch (Exception sqlEx) {
      // print out the customary stuff
      System.out.println(sql);
      System.out.println("Sql error due to " + sqlEx);

      dbResult.setErrorFlag(true);
      dbResult.setErrorCode(EXCEPTION_CAUGHT);
      dbResult.setErrorMessage1("Unable to Execute SQL " + sql);
      dbResult.setErrorMessage2(sqlEx.toString());
      // throw the exception again
      throw new Exception(sqlEx);
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
    
    // return the resultant db result
    return dbResult;
  } // end of executePreparedStatementSQL( sql, connection )

  /**
   * This function executes an SQL and returns the result in a CHdDBResult
   * object. It first creates a connection dynamically to the intranet database
   * and then executes the query and returns the results. Further the connection
   * is also released back. If the SQL fails no exception is thrown and null
   * is returned; a failure to get the connection is thrown.
   * The functioning of CHdDBResult is similar to Java's
   * ResultSet. You can refer to his class for more details. However this
   * class ensures that the result returned is packaged in a Vector resulting
   * in the ability for the Result Set to live beyond the life time of the
   * connection which was used to get the result set initially. To be used
   * only when no transactional behavior is needed. Otherwise pass a
   * connection as an argument to another function.
   * 
   * @param sql
   *          The SQL to be executed
   * @return CHdDBResult which contains the result records in a Vector.
   */
  public static CHdDBResult executeSQL( String sql )
      throws Exception
  {
    String dataSourceName = DATA_SOURCE;
    Connection connection = getConnection( dataSourceName );

    // this is the return object which will have the result
    CHdDBResult dbResult = null;

    try
    {
      dbResult = executeSQL( sql, connection );
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
    }
    finally
    {
      try
      {
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }
    return dbResult;
  } // end of executeSQL(String)

  /**
   * This function executes an SQL and returns the result in a CHdDBResult
   * object. It first creates a connection dynamically to the database
   * represented by dataSourceName and then executes the query and returns the
   * results. Further the connection is also released back. If the SQL fails
   * no exception is thrown and null is returned; a failure to get the
   * connection is thrown. The functioning of
   * CHdDBResult is similar to Java's ResultSet. You can refer to his class
   * for more details. However this class ensures that the result returned is
   * packaged in a Vector resulting in the ability for the Result Set to live
   * beyond the life time of the connection which was used to get the result
   * set initially. To be used only when no transactional behavior is needed.
   * Otherwise pass a connection as an argument to another function.
   * 
   * @param sql
   *          The SQL to be executed
   * @param dataSourceName
   *          The name of the JDBC datasource registred with the J2EE server for
   *          which a connection needs to be created.
   * @return CHdDBResult which contains the result records in a Vector.
   */
  public static CHdDBResult executeSQL( String sql, String dataSourceName )
      throws Exception
  {
    Connection connection = getConnection( dataSourceName );

    // this is the return object which will have the result
    CHdDBResult dbResult = null;

    try
    {
      dbResult = executeSQL( sql, connection );
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
    }
    finally
    {
      try
      {
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }
    return dbResult;
  } // end of executeSQL(String, String)

  /**
   * This function executes an Update SQL using the argument JDBC Connection.
   * Must use executeSQL to run Stored Procedures. If an error occurs an
   * exception is thrown which can be caught and handled as required.
   * 
   * @param sql
   *          The SQL to be executed
   * @param connection
   *          The JDBC connection to be used for the execution
   * @return int - returns the number of rows affected.
   * @exception Exception
   *              if an SQL/JDBC error occurred.
   */
  public static int executeUpdateSQL( String sql, Connection connection )
      throws Exception
  {

    // this is the return object which will have the result
    int rowsAffected = 0;

    if( connection == null )
      throw new Exception( "executeUpdateSQL:" + "Null Connection sent." );

    Statement statement = null;
    try
    {
      statement = connection.createStatement();
      rowsAffected = statement.executeUpdate( sql );
    }
    catch( Exception sqlEx )
    {
      // print out the customary stuff
      System.out.println( sql );
      System.out.println( "Sql error due to " + sqlEx );

      // throw the exception again
      throw new Exception( "executeUpdateSQL:" + sqlEx );
    }
    finally
    {
      try
      {
        statement.close();
      }
      catch( Exception e )
      {
      }
    }

    // return the number of effected records.
    return rowsAffected;
  } // end of executeUpdateSQL( sql, connection )

  /**
   * This function executes an Update SQL using a dynamically created JDBC
   * Connection to the default datasource. It delegates to JDBC
   * executeUpdateSQL(String, Connection). If an exception occurs, it is thrown.
   * 
   * @param sql
   *          The SQL to be executed
   * @return - the number of effected records.
   * @exception Exception
   *              if an SQL/JDBC error occurred in the wrapup of the connection.
   *              However if an exception from executeUpdateSQL( sql, connection
   *              ) is caught it is rethrown.
   * @see executeUpdateSQL( sql, connection )
   */
  public static int executeUpdateSQL( String sql ) throws Exception
  {
    String dataSourceName = DATA_SOURCE;
    Connection connection = getConnection( dataSourceName );

    // this is the return object which will have the result
    int rowsAffected = 0;

    try
    {
      rowsAffected = executeUpdateSQL( sql, connection );
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
      throw new Exception( "executeUpdateSQL:" + e );
    }
    finally
    {
      try
      {
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }
    return rowsAffected;
  } // end of executeUpdateSQL( sql )

  /**
   * This function executes a set of update statements within a transaction. To
   * achieve this it creates a new connection to the default datasource and
   * sets its auto commit to false. Then it calls
   * executeUpdateSQL(String,Connection) for each of the SQLs passes a Vector
   * and the obtained connection. If all the SQLs run successfully without
   * problem it commits the transaction and resets the autocommit of the
   * connection to true allowing it to be used by other systems non-
   * transactionally. If the list was null or any exception occurs, it rolls
   * back and throws the exception. Also in case of exception any pending
   * transactions are rolled back and the connection's auto commit is set to
   * true before it is released for use by other applications.
   * 
   * @param sql
   *          The list of SQLs in a Vector to be run in a transaction.
   * @return - the number of rows affected.
   * @exception Exception
   *              if any of the SQLs/JDBC calls caused an exception. This is
   *              handled by rolling back the transaction.
   * @see executeUpdateSQL(String, Connection)
   */
  public static int executeUpdateSQL( List sql ) throws Exception
  {
    Connection connection = getConnection( DATA_SOURCE );
    connection.setAutoCommit( false );

    // number of rows affected by the SQLs will be stored here.
    int rowsAffected = 0;

    try
    {
      for( int loop = 0; loop < sql.size(); loop++ )
      {
        rowsAffected += executeUpdateSQL( sql.get( loop ).toString(),
            connection );
      }

      connection.commit();
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
      connection.rollback();
      throw new Exception( "executeUpdateSQL:" + e );
    }
    finally
    {
      try
      {
        connection.setAutoCommit( true );
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }

    return rowsAffected;
  } // end of executeUpdateSQL( Vector )

  public static int executeUpdateSQL( List sql, String dataSourceName )
      throws Exception
  {
    Connection connection = getConnection( dataSourceName );
    connection.setAutoCommit( false );

    // number of rows affected by the SQLs will be stored here.
    int rowsAffected = 0;

    try
    {
      for( int loop = 0; loop < sql.size(); loop++ )
      {
        rowsAffected += executeUpdateSQL( sql.get( loop ).toString(),
            connection );
      }

      connection.commit();
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
      connection.rollback();
      throw new Exception( "executeUpdateSQL:" + e );
    }
    finally
    {
      try
      {
        connection.setAutoCommit( true );
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }

    return rowsAffected;
  } // end of executeUpdateSQL( Vector, String )

  /**
   * This function executes a set of update statements within a transaction. To
   * achieve this it creates a new connection to the default datasource and
   * sets its auto commit to false. Then it calls
   * executeUpdateSQL(String,Connection) for each of the SQLs passes a Vector
   * and the obtained connection. If all the SQLs run successfully without
   * problem it commits the transaction and resets the autocommit of the
   * connection to true allowing it to be used by other systems non-
   * transactionally. If the list was null or any exception occurs, it rolls
   * back and throws the exception. Also in case of exception any pending
   * transactions are rolled back and the connection's auto commit is set to
   * true before it is released for use by other applications. One of the SQLs
   * passed in parameter must execute non-transactionally not with the Vector
   * list. If there are more than needed then iterate in the Vector list.
   * 
   * @param sql
   *          The SQL to be run non-transactionally.
   * @return - the number of rows affected.
   * @param sqlList
   *          The list of SQLs in a Vector to be run in a transaction.
   * @exception Exception
   *              if any of the SQLs/JDBC calls caused an exception. This is
   *              handled by rolling back the transaction.
   * @see executeUpdateSQL(String) , executeUpdateSQL(String,Connection)
   */
  public static int executeUpdateSQL( String sql, List sqlList )
      throws Exception
  {
    Connection connection = getConnection( DATA_SOURCE );
    connection.setAutoCommit( false );

    // number of rows affected by the SQLs will be stored here.
    int rowsAffected = 0;

    try
    {
      rowsAffected += executeUpdateSQL( sql );

      for( int loop = 0; loop < sqlList.size(); loop++ )
      {
        rowsAffected += executeUpdateSQL( sqlList.get( loop ).toString(),
            connection );
      }

      connection.commit();
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
      connection.rollback();
      throw new Exception( "executeUpdateSQL:" + e );
    }
    finally
    {
      try
      {
        connection.setAutoCommit( true );
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }

    return rowsAffected;
  } // end of executeUpdateSQL( sql, vector )

  /**
   * This function executes an Update SQL using a dynamically created JDBC
   * Connection to the given datasource. It delegates to JDBC
   * executeUpdateSQL(String, Connection). If an exception occurs, it is thrown.
   * 
   * @param sql
   *          The SQL to be executed
   * @param dataSourceName
   *          - the name of the datasource from which connection needs to be
   *          created.
   * @return - the number of effected records.
   * @exception Exception
   *              if an SQL/JDBC error occurred in the wrapup of the connection.
   *              However if an exception from executeUpdateSQL( sql, connection
   *              ) is caught it is rethrown.
   * @see executeUpdateSQL( sql, connection )
   */
  public static int executeUpdateSQL( String sql, String dataSourceName )
      throws Exception
  {
    Connection connection = getConnection( dataSourceName );
    // this is the return object which will have the result
    int rowsAffected = 0;

    try
    {
      rowsAffected = executeUpdateSQL( sql, connection );
    }
    // since there is no exception specification I am
    // catching everything here.
    catch( Exception e )
    {
      throw new Exception( "executeUpdateSQL:" + e );
    }
    finally
    {
      try
      {
        releaseConnection( connection );
      }
      catch( Exception e )
      {
      }
    }
    return rowsAffected;
  } // end of executeUpdateSQL( sql, dataSourceName )

  /**
   * This function obtains a connection to the database. It uses the argument
   * dataSource String as the JNDI Context name with which the J2EE server has
   * registered a datasource. A connection is created from this object and
   * returned back by the function. If the lookup fails its exception is thrown.
   * 
   * @param dataSource
   *          the name of the JNDI context with which the J2EE server has
   *          registered a datasource
   * @see releaseConnection( Connection )
   */
  public static synchronized Connection getConnection( String dataSource )
      throws Exception
  {
    // the connection object to be returned
    Connection connection = null;

    // get the context from the J2EE server being used
    Context jndiContext = null;

    try
    {

    	jndiContext = new InitialContext();

      // using the context see the data source which we want
      DataSource dataSourceObj = (DataSource)jndiContext.lookup( dataSource );

      // get the connection from the datasource.
      connection = dataSourceObj.getConnection();
    }
    catch( Exception ne )
    {
      ne.printStackTrace( System.out );
      throw ne;
    }
    return connection;

  }

  /**
   * This function escapes any single quotes present in the string by
   * doubling them. If the string is null or empty an empty string is
   * returned.
   * 
   * @param str
   *          the field to be used in the SQL
   * @return A String suitable to be used in the SQL
   */
  public static String escapeQuotes( String str )
  {

    StringTokenizer st = null;
    String tempName = "", token;

    if( str == null || str.equals( "" ) )
      return tempName;

    // set Delimeter string
    st = new StringTokenizer( str, "'", true );

    // Parse and replace
    while( true )
    {
      token = st.nextToken();

      if( token.compareTo( "'" ) == 0 )
        tempName += "''";
      else
        tempName += token;

      if( !st.hasMoreTokens() )
        break;
    }

    return tempName;
  }

  /**
   * This function formats fields to be used in the DB. It escapes any single
   * quotes present in the string and ennquotes the sent string in single
   * quotes. If the string is null a null is returned for use in the SQL
   * 
   * @param str
   *          the field to be used in the SQL
   * @return A String suitable to be used in the SQL
   */
  public static String formatStringforDB( String str )
  {
    String tempName = null;

    if( str != null )
    {
      tempName = escapeQuotes( str );

      // then enquote
      tempName = "'" + tempName + "'";
    }
    return tempName;
  }

  /**
   * This adds single quotes to both ends of the string and escapes any single
   * quotes within it. A comma follows the closing quote so it can be directly
   * appended to other strings in the SQL.
   * 
   * @return String Returns a string surrounded by quotes and followed by a comma
   * @param field
   *          The string to be escaped and quoted
   */
  public static String addQuotes( String field )
  {
    // escape quotes
    String retVal = escapeQuotes( field );

    // then enquote
    retVal = "'" + retVal + "', ";

    return retVal;
  }

  /**
   * This adds single quotes to both ends of the string and escapes any single
   * quotes within it, without a trailing comma. To be used when the string is
   * the last item.
   * 
   * @param field
   *          The string to be escaped and quoted
   * @return Formatted string
   */
  public static String addQuotes( String field, boolean last )
  {
    // escape quotes
    String retVal = escapeQuotes( field );

    // then enquote
    retVal = "'" + retVal + "'";

    return retVal;
  }

  /**
   * Closes the connection sent as an argument if it is still open.
   * 
   * @param connection
   */
  public static synchronized void releaseConnection( Connection connection )
  {
    try
    {
      // check if its not closed
      if( !connection.isClosed() )
      {
        // return the connection to the pool.
        connection.close();
      }
    }
    catch( Exception ignore )
    {
    }
  } // end of releaseConnection( Connection )
}

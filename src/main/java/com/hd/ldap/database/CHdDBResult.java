package com.hd.ldap.database;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * Encloses results of a database query. The reason for creating this class is
 * to offer convenience functions to extract relevant data from the result of
 * a database query. Functions exist to extract the common data types.
 * Provides a protective functionality as well. For e.g. if two result sets
 * are bound together the second one generates no error. The reason being that
 * if a function calls executeSQL() and then declares a <BR><code>
 * CHdDBResult myResult = executeSQL();</code><BR>
 * The _vResults are instantiated but never populated again. They just hold the
 * initial blank vector. Thus an NPE will never occur.
 */
public class CHdDBResult
{
        /** Vector in which the records fetched are stored */
        private Vector _vResults = null;

        /** Tells if the Result Set is actually not a Result but Result Status */
        private boolean _bErrorFlag;
        /** The error code returned with the result set if any */
        private int _iErrorCode;
        /** The error message returned with the result set if any */
        private String _sErrorMessage1 = null;
        /** The error message returned with the result set if any */
        private String _sErrorMessage2 = null;

        /* The number of columns in each row */
        private int _iNumberOfCols = 0;
        /* The number of rows in _vResults */
        private int _iNumberOfRows = 0;

        /** The reference to the JDBC ResultSet */
        private ResultSet _jdbcResultSet = null;

        /**
         * Constructor which initializes _vResults to a blank Vector
         */
        public CHdDBResult()
        {
                _vResults = new Vector();
        }

        /**
         * Checks the JDBC Result Set object sent for a result status from
         * a stored procedure. The result status of Stored Procedure is a set
         * of four values having known order.
         * The values are as follows:
         *      1. int - <BR>
         *              1 = Error <BR>
         *              0 = Normal<BR><BR>
         *      2. int - The Error Code<BR><BR>
         *      3. String - The Error Message 1<BR><BR>
         *      4. String - The Error Message 2 (This is normally additional
         *              reason sent back by the DB server for the message.)<BR><BR>
         * For every row read the values are set to the corresponding
         * variables of the class, so the last row wins.
         * @param resultSet The JDBC Result Set
         * @exception SQLException Thrown by JDBC ResultSet methods.
         */
        public void setResultStatus( java.sql.ResultSet resultSet )
                throws SQLException
        {
                while( resultSet.next() )
                {                
                        // first value is error code convert to boolean
                        if( resultSet.getInt(1) == 1 )
                                _bErrorFlag = true;
                        else
                                _bErrorFlag = false;

                        _iErrorCode = resultSet.getInt(2);
                        _sErrorMessage1 = resultSet.getString(3);
                        _sErrorMessage2 = resultSet.getString(4);
                }
        } // end of setResultStatus( java.sql.ResultSet )

        /**
         * Iterates through the ResultSet sent as argument and adds the all columns
         * in each row into a Vector. The Vector is then added into the
         * _vResults Vector. This creates a matrix of data which can be
         * returned as the results.
         * @param resultSet java.sql.ResultSet whose data needs to be stored.
         */

        public void setResults( java.sql.ResultSet resultSet ) throws SQLException
        {
                _bErrorFlag = false;

                if( resultSet == null )
                        return;

								_jdbcResultSet = resultSet;

                // get the metadata for the row
                ResultSetMetaData tableMetaData = resultSet.getMetaData();

                // get the number of columns in the _jdbcResultSet
                _iNumberOfCols = tableMetaData.getColumnCount();
                _iNumberOfRows = 0;

                // iterate through the rows and store data
                while( resultSet.next() )
                {
                        // the Vector which will contain a Record row
                        Vector actRow = new Vector();

                        // iterate through the columns and store data
                        for( int i = 1; i <= _iNumberOfCols; i++ )
                        {
                                // long binary columns are kept as Blob objects
                                if( tableMetaData.getColumnType( i ) == Types.LONGVARBINARY )
                                {
                                        Blob blobInstance = resultSet.getBlob(i);
                                        actRow.addElement( blobInstance );
                                }
                                else if( tableMetaData.getColumnType( i ) == Types.BLOB )
                                {
                                        byte[] bytes = resultSet.getBytes(i);
                                        actRow.addElement( bytes == null ? null : new String( bytes ) );
                                }
                                else if( tableMetaData.getColumnType( i ) == Types.CLOB )
                                {
                                        String string = resultSet.getString(i);
                                        actRow.addElement( string );
                                }
                                else
                                {
                                        actRow.addElement( resultSet.getObject(i) );
                                }
                        } // end of for( int i = 1; i <= numOfCols; i++ )

                        // add the row vector to the result set vector
                        _vResults.addElement( actRow );
                } // end of while...

                _iNumberOfRows = _vResults.size();
        } // end of setResults( ResultSet )

        /**
         * Returns the number of rows as returned by the database.
         * @return int - the number of rows
         */
        public int getNumOfRows()
        {
                return _iNumberOfRows;
        }

        /**
         * Returns the number of columns in a row of data as returned by
         * the database.
         * @return int - the number of columns
         */
        public int getNumOfColumns()
        {
                return _iNumberOfCols;
        }

        /**
         * Returns error flag indicating if the data extracted could not be
         * retrieved due to some error in store procedure functioning.
         * @return boolean - the error flag true for error
         */
        public boolean getErrorFlag()
        {
                if( _bErrorFlag )
                        System.err.println( getErrorMessage() );

                return _bErrorFlag;
        }

        /**
         * Returns error code that was returned by the database.
         * @return int - the error code
         */
        public int getErrorCode()
        {
                return _iErrorCode;
        }

        /**
         * Returns error message that was returned by the database.
         * @return String - the error message
         */
        public String getErrorMessage()
        {
                return ( ( _sErrorMessage1 == null ? "" : _sErrorMessage1 ) +
                        ( _sErrorMessage2 == null ? "" : _sErrorMessage2 ) );
        }

        /**
         * Returns first part of the entire error message that was returned
         * by the database.
         * @return String - the error message
         */
        public String getErrorMessage1()
        {
                return (_sErrorMessage1 );
        }


        /**
         * Returns second part of the entire error message that was returned
         * by the database.
         * @return String - the error message
         */
        public String getErrorMessage2()
        {
                return (_sErrorMessage2 );
        }


        /**
         * Sets error flag indicating that there was some problem connecting
         * with database or executing the SQL
         * @param errorFlag - boolean indicating if and error occured
         */
        public void setErrorFlag( boolean errorFlag )
        {
                _bErrorFlag = errorFlag;
        }

        /**
         * Sets error code generated by the database if any
         * @param errorCode - int indicating the error code
         */
        public void setErrorCode( int errorCode )
        {
                _iErrorCode = errorCode;
        }

        /**
         * Sets first part of the entire error message.
         * @param errorMessage - the error message
         */
        public void setErrorMessage1( String errorMessage )
        {
                _sErrorMessage1 = errorMessage;
        }


        /**
         * Sets second part of the entire error message.
         * @param errorMessage - the error message
         */
        public void setErrorMessage2( String errorMessage )
        {
                _sErrorMessage2 = errorMessage;
        }


        /**
         * Returns a java.lang.Object instance from the result of the
         * SQL query.
         * @param row the row to be accessed.
         * @param column the column to be accessed.
         * @return Object Object in row x column y
         * @exception Exception thrown if the specified row or column
         * does not exist
         */
        public Object getResultData( int row, int column ) throws Exception
        {
                java.lang.Object resultData = null;
                        //the result data to be returned
                        Vector tempRow = (Vector)_vResults.elementAt(row);
                        resultData = tempRow.elementAt(column);

                return resultData;
        } // end of getResultData(row, column)

        /**
         * returns a String variable holding what was returned from
         * the result set.
         * Generally speaking, this function should not be used since
         * the user should be well aware of the data being returned.
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return the String value of the result data
         */
        public String getStringValue( int row, int column )
        {
                //return variable
                String resultData = null;

                try
                {
                        // get the data from the result set
                        resultData = getResultData( row, column ).toString();
                }
                catch(Exception e)
                {
                        // missing cell or null value: return null
                }

                // return the resultant data
                return resultData;
        } // end of getStringValue(row, column)

        /**
         * returns a long stored at row [row] and column [column]
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return long value in the row and column
         * @exception NumberFormatException thrown if the data could
         * not be parsed to a long.
         */
        public long getLongValue( int row, int column ) throws Exception
        {
                return Long.parseLong( getStringValue( row, column ) );
        }

        /**
         * returns a int stored at row [row] and column [column]
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return int value in the row and column
         * @exception NumberFormatException thrown if the data could
         * not be parsed to a int.
         */
        public int getIntValue( int row, int column ) throws Exception
        {
                //return variable
                return Integer.parseInt( getStringValue(row, column) );

        } // End of getIntValue (row, column )

        /**
         * returns a short stored at row [row] and column [column]
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return short value in the row and column
         * @exception NumberFormatException thrown if the data could
         * not be parsed to a short.
         */
        public short getShortValue( int row, int column ) throws Exception
        {
                //return variable
                return Short.parseShort(getStringValue(row, column ) );

        } // End of getShortValue (row, column )

        /**
         * returns a double stored at row [row] and column [column]
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return double value in the row and column
         * @exception NumberFormatException thrown if the data could
         * not be parsed to a double.
         */
        public double getDoubleValue( int row, int column ) throws Exception
        {
                String value = getStringValue( row, column );
                return ( new Double( value ).doubleValue() );

        } // end of getDoubleValue(row, column)

        /**
         * returns a Date stored at row [row] and column [column]
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return Date value in the row and column, or null if the
         * data is not a Date.
         */
        public java.util.Date getDateValue( int row, int column )
                throws Exception
        {
                java.util.Date returnData = null;
                Object objectData = getResultData( row, column );

                if( objectData instanceof java.util.Date ||
                        objectData instanceof java.sql.Date )
                {
                        returnData = (java.util.Date)objectData;
                }

                return returnData;
        } // end of getDateValue(row, column)

        /**
         * returns the first char of the value stored at row [row] and
         * column [column]
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         * @return char value in the row and column
         * @exception Exception if the value is null or empty.
         */
        public char getCharValue( int row, int column ) throws Exception
        {
                String value = getStringValue( row, column );

                return value.charAt(0);
        } // end of getCharValue(row, column)

        /**
         * @return the Blob stored at row [row] and column [column]
         * If the Object is not of type BLOB null is returned.
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         */
        public Blob getBlobValue( int row, int column ) throws Exception
        {
                Blob returnData = null;
                try
                {
                        Object objectData = getResultData( row, column );
                        returnData =  (Blob)objectData;
                }
                catch( ClassCastException cce )
                { }

                return returnData;
        } // end of getBlobValue(row, column)

        /**
         * @return the Clob stored at row [row] and column [column]
         * If the Object is not of type Clob null is returned.
         * @param row - the row to be accessed.
         * @param column - the column to be accessed.
         */
        public Clob getClobValue( int row, int column ) throws Exception
        {
                Clob returnData = null;

                try
                {
                        Object objectData = getResultData( row, column );
                        returnData =  (Clob)objectData;
                }
                catch( ClassCastException cce )
                { }

                return returnData;
        } // end of getClobValue(row, column)

}

// Stand-in for UTL_RAW, a package of Oracle's own, for the H2 database that replaces Oracle here.
package utlraw;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The two UTL_RAW functions that the UMM SQL calls, registered in H2 under a schema UTL_RAW.
 */
public class UtlRaw {

	public static void install(Connection connection) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA UTL_RAW");
			statement.execute("CREATE ALIAS UTL_RAW.CAST_TO_RAW FOR \"utlraw.UtlRaw.castToRaw\"");
			statement.execute("CREATE ALIAS UTL_RAW.CAST_TO_VARCHAR2 FOR \"utlraw.UtlRaw.castToVarchar2\"");
		}
	}

	public static byte[] castToRaw(String text) {
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}

	public static String castToVarchar2(byte[] raw) {
		return raw == null ? null : new String(raw, StandardCharsets.UTF_8);
	}
}

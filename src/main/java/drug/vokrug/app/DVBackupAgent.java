/*
 * Backs up and restores the last saved sign-in credentials through Android's key/value backup.
 * onBackup writes the credentials JSON plus login and password strings into one "alldata" entity.
 * It does so only when there is no previous state or hasChanged finds the stored state differs.
 * Both onBackup and onRestore end in writeState, which saves version 2 and the same three strings
 * for the next comparison. The three fields carry the values from the running backup or restore
 * call into hasChanged and writeState. onRestore saves the data to AuthStorage as parsed JSON
 * credentials, or as phone credentials when the JSON parse fails.
 */
package drug.vokrug.app;

import android.annotation.TargetApi;
import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(8)
public class DVBackupAgent extends BackupAgent {

	@Override
	public void onCreate() {
		super.onCreate();
		// AuthStorage is built in onCreate, which the framework runs before onBackup or onRestore.
		authStorage = new AuthStorage(this.getApplicationContext());
	}

	private String authJson;
	private String login;
	private String password;

	private AuthStorage authStorage;
	
	@Override public void onBackup(ParcelFileDescriptor oldState,
                                   BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {

		// Login and password are never filled during backup, so they are written as empty strings.
		// Only authJson carries data.
		authJson = "";
		login = "";
		password = "";

		// Any failure reading or serialising the last credentials is logged, and the backup goes
		// on with an empty authJson.
		try {
			AuthCredentials authCredentials = authStorage.getLastAuth();
			if (authCredentials != null) {
				authJson = authCredentials.toJson().toString();
			}
		} catch(Exception e) {
			CrashCollector.logThrowable(e);
		}

		// A null oldState, as on a first backup, always writes the data. Otherwise hasChanged
		// decides.
		boolean doChange = oldState == null ? true : false;

		if (!doChange) {
			doChange = hasChanged(oldState);
		}

		if (doChange) {
			ByteArrayOutputStream bufStream = new ByteArrayOutputStream();
			DataOutputStream outWriter = new DataOutputStream(bufStream);

			// writeUTF prefixes each string with a two-byte length, so onRestore must read the
			// three strings back in this same order.
			outWriter.writeUTF(authJson);
			outWriter.writeUTF(login);
			outWriter.writeUTF(password);

			byte[] buffer = bufStream.toByteArray();
			int len = buffer.length;
			// One entity under the key onRestore looks for, sized in bytes, followed by its
			// payload.
			data.writeEntityHeader("alldata", len);
			data.writeEntityData(buffer, len);
		}

		// Finally, write the new state blob back to the framework.
		writeState(newState);
	}

	/**
	 * Reads the blob as writeState laid it out: an int version, then three strings. A version
	 * above 2 or any IOException counts as changed, so the data is written again. For example, a
	 * stored blob of (2, json, "", "") with the current authJson equal to json gives false and
	 * skips the data write.
	 */
	private boolean hasChanged(ParcelFileDescriptor oldState) {
		boolean changed = true;
		FileInputStream instream = new FileInputStream(oldState.getFileDescriptor());
		DataInputStream in = new DataInputStream(instream);
		try {
			int version = in.readInt();
			if (version > 2) {
				return true;
			}
			String st1 = in.readUTF();
			String st2 = in.readUTF();
			String st3 = "";
			// Older state may hold only two strings. A failed third read leaves st3 as "", which
			// is then compared with password.
			try {
				st3 = in.readUTF();
			} catch(Exception e) {
			}
			changed = !st1.equals(authJson) || !st2.equals(login) || !st3.equals(password);
		} catch (IOException e) {
			return true;
		}
		return changed;
	}

	void writeState(ParcelFileDescriptor newState) throws IOException {
		FileOutputStream outstream = new FileOutputStream(newState.getFileDescriptor());
		DataOutputStream out = new DataOutputStream(outstream);
		// 2 is the state format version that hasChanged accepts.
		out.writeInt(2);
		out.writeUTF(authJson);
		out.writeUTF(login);
		out.writeUTF(password);
	}

    @Override public void onRestore(BackupDataInput data, int appVersionCode,
                                    ParcelFileDescriptor newState) throws IOException {
        // There should be only one entity in the data set, but the safest
        // way to consume it is using a while() loop.
        while (data.readNextHeader()) {
            String key = data.getKey();
            int dataSize = data.getDataSize();

            if ("alldata".equals(key)) {
                byte[] dataBuf = new byte[dataSize];
                data.readEntityData(dataBuf, 0, dataSize);
                ByteArrayInputStream baStream = new ByteArrayInputStream(dataBuf);
                DataInputStream in = new DataInputStream(baStream);

                authJson = in.readUTF();
				login = in.readUTF();
				// Older backups may lack the password string, and it then stays empty.
				password = "";
				try {
					password = in.readUTF();
				} catch (Exception e) {}

				// A JSON authJson is restored as AuthCredentials. When parsing throws
				// JSONException, the three strings go to createPhoneCredentialsWithHash instead.
				try {
                    JSONObject jsonCredentials  = new JSONObject(authJson);
                    final AuthCredentials credentials = AuthCredentials.fromJson(jsonCredentials);
                    authStorage.save(credentials);
                } catch (JSONException e) {
                    authStorage.save(AuthCredentials.createPhoneCredentialsWithHash(authJson, login, password));
				}
            } else {
                // We don't know this entity key -- skip it.  (Shouldn't happen.)
                data.skipEntityData();
            }
        }

        // The last thing to do is write this best-we-can-recover state blob
        // back to the Backup manager to be handed to us next time around.
        writeState(newState);
    }
}

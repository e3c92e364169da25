/*
 * Owns the network client and the list of server addresses it cycles through. An address saved in
 * client storage by serverChanged goes ahead of the default list, and connect takes the next
 * address from the combined list in turn. Default addresses are mirrored into StateComponent, so a
 * later construction that finds saved addresses connects at once. destroy clears those saved
 * addresses.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.net.client.impl.DefaultClientFactory;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.AppProfile;
import drug.vokrug.system.ClientStorage;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;

import java.io.IOException;

public class ClientComponent extends CoreComponent {
	private final static String SYSTEM_KEYSPACE = "system";
	private final static String ADDRESS = "endpoint";

	private final TimerComponent timer;
	private final RegionsComponent regions;
	private ISocketAddress[] defaultAddressList;
	private ISocketAddress[] addressList;
	private IClientStorage clientStorage;
	private IClient client;
	/**
	 * Counts connect attempts and, modulo the list length, selects the next address. It is never
	 * reset.
	 */
	private int connectionTries = 0;

	public ClientComponent(IClientCore core, Context context, TimerComponent timer, RegionsComponent regions) {
		this.timer = timer;
		this.regions = regions;
		clientStorage = new ClientStorage(context);

		try {
			if (false) {
				throw (IOException) null;
			}
			client = createClient(core, clientStorage);
		} catch (IOException e) {
			throw new RuntimeException("Can't create client", e);
		}

		Config.setProvider(getClient().b());
		// Connect right away when an address list was saved before
		StateComponent sc = StateComponent.get();
		if (sc.hasSavedAddresses()) {
			setDefaultAddressList(sc.getAddresses());
			connect();
		}
	}

	/**
	 * Builds the client through the library factory with the app's version bytes, the given
	 * storage and listener, and a fixed short argument.
	 */
	public static IClient createClient(IClientListener listener, IClientStorage clientStorage) {
		return DefaultClientFactory.a().a(AppProfile.VERSION_BYTES, clientStorage, listener, (short) 293);
	}

	@Override
	public void destroy() {
		client.d();
		StateComponent.get().setAddresses(null);
	}

	public IClient getClient() {
		return client;
	}

	/**
	 * Stores the address so that updateAddressList places it first, ahead of the defaults.
	 */
	public void serverChanged(ISocketAddress address) {
		clientStorage.a(SYSTEM_KEYSPACE, ADDRESS, address.toString());
		updateAddressList();
	}

	public void setDefaultAddressList(ISocketAddress[] addressList) {
		this.defaultAddressList = addressList;
		updateAddressList();
		StateComponent.get().setAddresses(addressList);
	}

	/**
	 * With defaults {A, B} and stored C, the list becomes {C, A, B}. With nothing stored, it is
	 * the default array itself. A stored address requires defaultAddressList to be set already.
	 */
	private void updateAddressList() {
		ISocketAddress address = null;
		if (clientStorage != null) {
			String stringAddress = clientStorage.a(SYSTEM_KEYSPACE, ADDRESS);
			if (!TextUtils.isEmpty(stringAddress)) {
				address = SocketAddress.a(stringAddress);
			}
		}

		if (address == null) {
			this.addressList = defaultAddressList;
		} else {
			this.addressList = new ISocketAddress[defaultAddressList.length + 1];
			this.addressList[0] = address;
			System.arraycopy(defaultAddressList, 0, addressList, 1, defaultAddressList.length);
		}
	}

	private ISocketAddress getAddressForConnection() {
		// Post-increment means the first call uses index 0. With three addresses, successive calls
		// cycle through 0, 1, 2, 0.
		return addressList[connectionTries++ % addressList.length];
	}

	public boolean connect() {
		// Connects only when the client state query returns 0 and an address list exists. An I/O
		// failure is logged and reported as false.
		if (client.a((byte) 0) == 0 && addressList != null) {
			try {
				client.a(getAddressForConnection());
				return true;
			} catch (IOException e) {
				Log.e("ClientComponent", "ftw", e);
			}
		}

		return false;
	}

	public void disconnect() {
		try {
			client.a();
		} catch (IOException e) {

		}
	}
}

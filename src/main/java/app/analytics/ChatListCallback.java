package app.analytics;

import com.belrito.BelritoApplication;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import event.ChatUpdateEvent;
import app.model.CategoryGroup;
import app.model.Item;
import app.model.PersonName;
import app.shopify.AuthCallback;
import app.shopify.ErrorLogger;

/**
 * Maps the chat list response into CategoryGroup objects, stores them on the application and
 * reports the outcome to the AuthCallback.
 */
public class ChatListCallback implements ApiCallback {
	public final String deviceId;
	public final String tag;
	public final AuthCallback callback;

	public ChatListCallback(String deviceId,
							String tag,
							AuthCallback callback) {
		this.deviceId = deviceId;
		this.tag = tag;
		this.callback = callback;
	}

	@Override
	public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
		String visitorId;
		// The visitor id in the error log is the customer's title, or the stored email preference
		// when no customer is saved (empty string if none).
		PersonName customer = AppSettings.getCustomer(io.realm.m0_2.V());
		if (customer == null) {
			visitorId = BelritoApplication.instance.preferences.getString("email", "");
		} else {
			visitorId = customer.getTitle();
		}
		StringBuilder description = new StringBuilder();
		description.append("deviceId:");
		description.append(deviceId);
		// These fields are always logged as null; only deviceId and visitorId carry values.
		description.append(", itemId:null, status:null, type:null, updateDate:null");
		description.append(", visitorId:");
		description.append(visitorId);

		ErrorLogger.log(description.toString(), e, "Storeline", "/api/chats", tag);
		callback.onResult(false);
	}

	@Override
	public void onSuccess(Object result, int statusCode, Map responseHeaders) {
		// A null result skips everything, so the callback is never invoked in that case.
		List<Chat> chats = (List<Chat>) result;
		if (chats != null) {
			ArrayList<CategoryGroup> list = new ArrayList<>();
			for (Chat chat : chats) {
				CategoryGroup group = new CategoryGroup();
				group.id = chat.a();
				group.createdAt = chat.f();
				if (null != chat.c()) {
					// The chat.c() and chat.e() values are read but not kept.
					chat.c().toString();
				}
				List<Message> item = chat.b();
				ArrayList<Item> itemList = new ArrayList<>();
				// chat.b() must not be null here, or the loop throws.
				for (Message i : item) {
					Item itemInternal = new Item();
					if (null != i.m()) {
						itemInternal.internal = i.m().toString();
					} else {
						itemInternal.internal = "";
					}
					itemInternal.action = i.b();
					itemInternal.arrived = i.c();
					itemInternal.createdAt = i.n();
					itemInternal.date = i.e();
					if (i.o() != null) {
						itemInternal.medium = i.o().getValue();
					} else {
						itemInternal.medium = "";
					}
					itemInternal.options = i.f();
					itemInternal.readReceipt = i.h();
					itemInternal.receiptedAt = i.d();
					itemInternal.read = i.g();
					itemInternal.sent = i.i();
					itemInternal.senderName = i.j();
					itemInternal.senderMedium = i.k();
					// Message text arrives Base64-encoded and is decoded before storage.
					itemInternal.text = CommonUtils.decodeBase64(i.l());
					itemInternal.senderType = i.a();
					itemList.add(itemInternal);
				}

				group.items = itemList;
				if (null != chat.e()) {
					chat.e().getValue();
				}
				group.title = chat.d();
				list.add(group);
			}

			// The list is replaced before the update event is posted, so listeners read the new
			// list.
			BelritoApplication.instance.chatList = list;
			sf.c_2.b().f(new ChatUpdateEvent("update"));
			callback.onResult(true, "");
		}
	}

	@Override
	public void onUploadProgress(long bytesRead, long contentLength, boolean done) {
	}

	@Override
	public void onDownloadProgress(long bytesWritten, long contentLength, boolean done) {
	}
}

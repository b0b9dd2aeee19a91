/*
 * Turns a page of notification DTOs into Realm-ready NotificationRecord objects on the main thread
 * and reports them with the next page number. Null fields are left unset instead of being copied.
 * Each entry of a notification's data map becomes a NamedValue. If the DTO itself is null, the
 * callback is never called.
 */
package app.shopify;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import app.model.NamedValue;
import app.model.NotificationRecord;
import io.realm.RealmList;
import io.swagger.client.model.NotificationListPaginatedDto;
import io.swagger.client.model.NotificationListResult;

import java.util.List;

public final class NotificationListConverter implements Runnable {
    public final int page;
    public final NotificationListPaginatedDto dto;
    public final ResultCallback callback;

    public NotificationListConverter(NotificationListPaginatedDto notificationListPaginatedDto, ResultCallback resultCallback, int page) {
        this.dto = notificationListPaginatedDto;
        this.callback = resultCallback;
        this.page = page;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationListPaginatedDto dto = this.dto;
        ResultCallback callback = this.callback;
        int page = this.page;
        if (dto != null) {
            List<NotificationListResult> results = dto.getResults();
            RealmList notifications = new RealmList<>();
            for (NotificationListResult result : results) {
                NotificationRecord notification = new NotificationRecord();
                if (result.getId() != null) {
                    notification.setId(result.getId());
                }
                if (result.getTitle() != null) {
                    notification.setTitle(result.getTitle());
                }
                if (result.getMessage() != null) {
                    notification.setMessage(result.getMessage());
                }
                if (result.getDate() != null) {
                    notification.setDate(result.getDate());
                }
                if (result.getData() != null) {
                    // If data is not a LinkedTreeMap, the cast throws before the loop, the
                    // exception is swallowed, and the record gets an empty value list.
                    RealmList values = new RealmList<>();
                    try {
                        LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) result.getData();
                        for (String key : data.keySet()) {
                            NamedValue value = new NamedValue();
                            // keys may carry a byte order mark
                            value.setName(key.replace("\ufeff", ""));
                            if (data.get(key) instanceof String) {
                                // Strings are stored as they are. Other values are serialized to
                                // JSON, so a nested map becomes its JSON text and the number 3.0
                                // becomes "3.0".
                                value.setValue(String.valueOf(data.get(key)));
                            } else {
                                Gson gson = new Gson();
                                value.setValue(gson.toJson(data.get(key)));
                            }
                            values.add(value);
                        }
                    } catch (ClassCastException e) {
                    }
                    notification.setData(values);
                }
                notifications.add(notification);
            }
            // a full page of 10 means more notifications may follow
            boolean hasMore = notifications.size() == 10;
            // For example, page 2 with 10 results reports (true, 3, list, true), while 7 results
            // report hasMore as false.
            callback.onResult(true, page + 1, notifications, hasMore);
        }
    }
}

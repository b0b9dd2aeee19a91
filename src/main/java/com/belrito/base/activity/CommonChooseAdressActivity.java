package com.belrito.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.dispatch.UiActionRunnable;
import app.view.ApiModels;

/** The choice of the shipping address among the customer's addresses. */
public class CommonChooseAdressActivity extends BelritoBaseActivity {

    public static int N = 200;

    public String fromScreen;
    public View selectButton;
    public View progressLayout;
    public View addressLayout;
    public RecyclerView recyclerView;

    /** The addresses could not be loaded: the error is shown. */
    public void onLoadFailed() {
        runOnUiThread(new UiActionRunnable(this, null, 1));
    }

    /** One row for each address; a tap selects it. */
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final CommonChooseAdressActivity activity = CommonChooseAdressActivity.this;
        public final ArrayList<?> addresses;
        public int selectedPosition;

        public AddressAdapter(ArrayList<?> addresses) {
            this.addresses = addresses;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ApiModels.RequestConfig address = (ApiModels.RequestConfig) addresses.get(position);
            ArrayList<String> lines = new ArrayList<>();
            String name = join(" ", address.getFirstName(), address.getLastName());
            String cityLine = join(" ", address.getZip(), address.getCity());
            for (String line : new String[]{name, address.getCompany(), address.getAddress1(), address.getAddress2(),
                    cityLine, address.getProvince(), address.getCountry()}) {
                if (!TextUtils.isEmpty(line)) {
                    lines.add(line);
                }
            }
            TextView row = (TextView) holder.itemView;
            row.setText(TextUtils.join("\n", lines));
            row.setActivated(position == selectedPosition);
            row.setOnClickListener(v -> {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return addresses == null ? 0 : addresses.size();
        }

        private String join(String separator, String first, String second) {
            if (TextUtils.isEmpty(first)) {
                return second;
            }
            return TextUtils.isEmpty(second) ? first : first + separator + second;
        }
    }
}

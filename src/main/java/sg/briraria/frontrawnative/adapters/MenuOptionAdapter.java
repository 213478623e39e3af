package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;

/**
 * Rows of a menu dialog. A disabled row is greyed and ignores taps; the cancel row (id -1) always
 * reaches the listener.
 */
public class MenuOptionAdapter extends RecyclerView.Adapter<MenuOptionAdapter.ViewHolder> {
    public List<MenuOption> menuOptions;
    public MenuOptionListener listener;

    public MenuOptionAdapter(List<MenuOption> menuOptions, MenuOptionListener listener) {
        this.menuOptions = menuOptions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuOption option = menuOptions.get(position);
        boolean clickable = option.enabled || option.id == -1;
        holder.txtOption.setText(option.title);
        holder.txtOption.setEnabled(clickable);
        holder.txtOption.setTextColor(ContextCompat.getColor(holder.txtOption.getContext(),
                option.enabled ? R.color.black : R.color.colorButtonDisabled));
        holder.txtOption.setOnClickListener(clickable ? v -> listener.onMenuOptionSelected(option) : null);
    }

    @Override
    public int getItemCount() {
        return menuOptions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtOption;

        public ViewHolder(View view) {
            super(view);
            txtOption = view.findViewById(R.id.txt_option);
        }
    }
}

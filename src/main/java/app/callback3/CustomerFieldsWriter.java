/*
 * Stateless singleton that restores a player command set from a bundle and writes customer fields
 * into a query writer. fromBundle reads an integer list stored under key "0" (0 in base 36) and
 * marks each command in a sparse boolean array. commandsOf then rebuilds a Player.Commands from
 * those keys through the builder. A bundle without that list gives Player.Commands.EMPTY.
 */
package app.callback3;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;

import app.view.ApiModels;
import com.google.android.exoplayer2.util.FlagSet;

public final class CustomerFieldsWriter
        implements Bundleable.Creator, ApiModels.CustomerFieldsWritable,
        ApiModels.CustomerQuery {
    public static final CustomerFieldsWriter INSTANCE = new CustomerFieldsWriter();

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Player.Commands empty = Player.Commands.EMPTY;
        ArrayList<Integer> commandList = bundle.getIntegerArrayList(Integer.toString(0, 36));
        if (commandList == null) {
            return empty;
        }
        SparseBooleanArray flagsBuilder = new SparseBooleanArray();
        for (int i = 0; i < commandList.size(); i++) {
            // When ids are not ascending, append falls back to an ordinary put, so order does not
            // matter and a repeated id is stored only once.
            flagsBuilder.append(commandList.get(i).intValue(), true);
        }
        return commandsOf(flagsBuilder);
    }

    @Override
    public void writeCustomerFields(ApiModels.CustomerWriter customerWriter) {
        androidx.constraintlayout.core.state.j_2.c(customerWriter, "id", "email", "firstName", "lastName");
        customerWriter.field("acceptsMarketing");
    }

    /** The commands whose flags are set (FlagSet and Commands are built only through their builders). */
    private static Player.Commands commandsOf(SparseBooleanArray flags) {
        Player.Commands.Builder builder = new Player.Commands.Builder();
        // Keys come back in ascending order with duplicates already merged. For example, the list
        // [5, 1, 5] gives keys 1 and 5, so the built set holds two commands.
        for (int i = 0; i < flags.size(); i++) {
            builder.add(flags.keyAt(i));
        }
        return builder.build();
    }
}

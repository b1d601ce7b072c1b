// Bukkit API and server stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.regex.*;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerBedEnterEvent.BedEnterResult;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static Bukkit server;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long ticks;

    /**
     * Unlike Bukkit, which has no such entry point, main runs a whole server. It reads plugin.yml
     * for the command names and main class, enables that plugin, then executes one scripted action
     * per standard input line and prints any exception as an error line.
     */
    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        String yml = new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes());
        Matcher command = Pattern.compile("(?m)^  (\\w+):").matcher(yml.split("\ncommands:")[1].split("\n(?=\\S)")[0]);
        while (command.find()) {
            server.commands.put(command.group(1), new PluginCommand());
        }
        Matcher main = Pattern.compile("\nmain: *(\\S+)").matcher(yml);
        main.find();
        ((JavaPlugin) Class.forName(main.group(1)).getConstructor().newInstance()).onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.act(line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("error: " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }

    private void act(String[] a) throws Exception {
        Player player = players.get(a[1]);
        switch (a[0]) {
            case "join" -> {
                player = new Player(a[1], worlds.computeIfAbsent(a[2], World::new));
                players.put(a[1], player);
                player.getWorld().getPlayers().add(player);
                call(new PlayerJoinEvent());
            }
            case "bed" -> call(new PlayerBedEnterEvent(player, a.length > 2 ? BedEnterResult.NOT_SAFE : BedEnterResult.OK));
            case "leave" -> call(new PlayerBedLeaveEvent(new Block(player.getWorld())));
            case "quit", "kick" -> {
                call(a[0].equals("quit") ? new PlayerQuitEvent() : new PlayerKickEvent());
                players.remove(a[1]);
                player.getWorld().getPlayers().remove(player);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    tasks.getOrDefault(++ticks, List.of()).forEach(Runnable::run);
                    tasks.remove(ticks);
                }
            }
            case "world" -> System.out.println(worlds.get(a[1]).toString());
            default -> commands.get(a[1].substring(1)).execute(players.get(a[0]), a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
        }
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static Bukkit getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        server.players.values().forEach(player -> player.sendMessage(message));
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Bukkit getScheduler() {
        return this;
    }

    /**
     * Unlike Bukkit, which returns a task id, this returns nothing. The task runs only when tick
     * lines advance the counter to ticks + delay.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(ticks + delay, t -> new ArrayList<>()).add(task);
    }
}

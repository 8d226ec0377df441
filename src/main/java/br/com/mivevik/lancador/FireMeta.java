/*
 * Builds the launcher item and its firework settings from config.yml, then listens for players
 * using that item so they can ride a spawned firework. onInteract recognises the item by type,
 * display name and lore and hands off to Launch. Launch checks cooldown and permission, spawns the
 * firework with the player as passenger and records the player's UUID in emVoo. A repeating task
 * removes that UUID once the player lands or leaves, and onDamage reads the same list to cancel
 * damage while Dano is off. The constructor reads the data folder through Main.getPlugin(), so
 * Main must have stored its instance first.
 */
package br.com.mivevik.lancador;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class FireMeta implements Listener {
	 // Lista de UUID.
    private List<UUID> emVoo= new ArrayList<UUID>();
    // Item de Lançador.
    private ItemStack fireItem;
    // Metadados de Lançador.
    private FireworkMeta fireworkMeta;
    // Sistema de remover item.
    private boolean remove;
    // Sistema de permissao
    private boolean permissao;
    // Sistema de menssagens
    private Map<String, String> messages;
    /**
     * Copied from the Dano key; when false, onDamage cancels damage for players listed in emVoo.
     */
    private boolean damage;
    
    @SuppressWarnings("deprecation")
    public FireMeta() {
        // config.yml is copied from the plugin jar only when absent, so an existing file with
        // edits is kept.
        File file = new File(Main.getPlugin().getDataFolder(), "config.yml");
        if (!file.exists()) {
            Main.getPlugin().saveResource("config.yml", true);
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        this.setFireItem(new ItemStack(Material.FIREWORK));
        this.setDamage(config.getBoolean("Dano"));
        // Sistema de remover item
        this.setRemove(config.getBoolean("Remover"));
        // Sistema de permissao
        this.setPermissao(config.getBoolean("UsarPermissao"));
        // Tipo must exactly match a FireworkEffect.Type constant name, otherwise valueOf throws
        // IllegalArgumentException and construction fails.
        FireworkEffect.Type tipo = FireworkEffect.Type.valueOf(config.getString("Lancador.Tipo"));
        // Cor is read as comma-separated red, green and blue; for example "255,128,0" gives r=255,
        // g=128, b=0, and a value with fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        int r = Integer.parseInt(config.getString("Lancador.Cor").split(",")[0]);
        int g = Integer.parseInt(config.getString("Lancador.Cor").split(",")[1]);
        int b = Integer.parseInt(config.getString("Lancador.Cor").split(",")[2]);
        // Each component must be 0 to 255, or fromRGB throws IllegalArgumentException.
        Color color = Color.fromRGB(r, g, b);
        ItemMeta meta = this.fireItem.getItemMeta();
        FireworkEffect fireworkEffect = FireworkEffect.builder().with(tipo).withColor(color).build();
        // Ampersand colour codes in the name and lore become section signs, so "&aFoguete"
        // displays in green.
        meta.setDisplayName(config.getString("Lancador.Nome").replace("&", "§"));
        List<String> lore = new ArrayList<String>();
        for (String s : config.getStringList("Lancador.Lore")) {
            lore.add(s.replace("&", "§"));
        }
        meta.setLore(lore);
        this.fireItem.setItemMeta(meta);
        // The firework meta is taken after name and lore were applied, so it carries them; power
        // and effect are then set only on this meta, which Launch applies to spawned entities, and
        // are not written back to fireItem.
        this.fireworkMeta = (FireworkMeta) this.fireItem.getItemMeta();
        this.fireworkMeta.setPower(config.getInt("Lancador.Poder"));
        this.fireworkMeta.addEffect(fireworkEffect);
        // Fixed message texts, keyed by the names Launch looks up.
        this.setMessages(new HashMap<String, String>());
        this.getMessages().put("$aguardar", "§cAguarde para poder usar isso novamente.");
        this.getMessages().put("$permissao", "§cVocê não possui permissão para usar isso.");
    }

    /**
     * The cooldown check runs before the permission check, and both return before anything is
     * spawned or listed, so a refused call changes no state.
     */
    public void Launch(Player p) {
        // Verifica se o jogador está na lista de UUIDs
        if (emVoo.contains(p.getUniqueId())) {
            p.sendMessage(this.messages.get("$aguardar"));
            return;
        }
        if (this.isPermissao() && !p.hasPermission("lancador.usar")) {
            p.sendMessage(this.messages.get("$permissao"));
            return;
        }
        Firework firework = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
        // Adiciona o FireworkMeta ao firework
        firework.setFireworkMeta(fireworkMeta);
        // Define o jogador como passageiro do firework
        firework.setPassenger(p);
        // The UUID stays listed until the timer sees ground or the player offline. Until then,
        // reuse is refused and, when Dano is false, all damage is cancelled.
        emVoo.add(p.getUniqueId());
        if (this.isRemove()) {
            // With Remover on, a held stack of 5 becomes a fresh copy of the launcher with amount
            // 4, while a single item is replaced by air.
            if (p.getItemInHand().getAmount() > 1) {
                ItemStack item = fireItem.clone();
                item.setAmount(p.getItemInHand().getAmount() - 1);
                p.setItemInHand(item);
            }else {
                p.setItemInHand(new ItemStack(Material.AIR));
            }
        }
        // BukkitRunnable para verificar se o jogador está no chão
        new BukkitRunnable() {
            // The counter delays the first ground check: with a 5-tick period starting at tick 0,
            // time reaches -1 on the twelfth run, at tick 55, giving roughly 2.75 seconds at 20
            // ticks per second to lift off.
            int time = 10;
            @Override
            public void run() {
                if (time < 0) {
                    if (emVoo.contains(p.getUniqueId()) && p.isOnline()) {
                        // Any non-air block directly under the player counts as landed and ends
                        // the flight.
                        if (!p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.AIR)) {
                            this.cancel();
                            emVoo.remove(p.getUniqueId());
                        }
                    } else {
                        // Saiu do servidor ou da lista antes do chão
                        this.cancel();
                        emVoo.remove(p.getUniqueId());
                    }
                }
                time--;
            }
        }.runTaskTimer(Main.getPlugin(), 0L, 5L);
    }

    /**
     * Non-player entities and the Dano-true case leave the event untouched; the list lookup uses
     * the entity's UUID.
     */
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player) {
            if (isDamage()) {
            }else {
                if (emVoo.contains(e.getEntity().getUniqueId())) {
                    e.setCancelled(true);
                }
            }
        }
    }

    /**
     * Any interaction counts, left or right click, on air or on a block. The early returns stop
     * before reading a display name from an item without meta, and Objects.equals lets two missing
     * lores match.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (p.getItemInHand() == null) return;
        if (!p.getItemInHand().hasItemMeta()) return;
        if (!p.getItemInHand().getItemMeta().hasDisplayName()) return;
        // Verificando se os tipos de itens são o mesmo
        if (p.getItemInHand().getType().equals(this.fireItem.getType())) {
            // Verificando se os displaynames são o mesmo
            if (p.getItemInHand().getItemMeta().getDisplayName().equals(this.fireItem.getItemMeta().getDisplayName())) {
                // Verificando as lores
                if (Objects.equals(p.getItemInHand().getItemMeta().getLore(), this.fireItem.getItemMeta().getLore())) {
                    // Cancelling before Launch stops the normal use of the held firework, such as
                    // placing one against a block.
                    e.setCancelled(true);
                    Launch(p);
                }
            }
        }
    }

    /**
     * Returns the shared template itself, so callers that change the amount must clone it first,
     * as Comando and Launch do.
     */
    public ItemStack getFireItem() {
        return fireItem;
    }

    public void setFireItem(ItemStack fireItem) {
        this.fireItem = fireItem;
    }

    public FireworkMeta getFireworkMeta() {
        return fireworkMeta;
    }
     
    public void setFireworkMeta(FireworkMeta fireworkMeta) {
        this.fireworkMeta = fireworkMeta;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public boolean isPermissao() {
        return permissao;
    }

    public void setPermissao(boolean permissao) {
        this.permissao = permissao;
    }

    public Map<String, String> getMessages() {
        return messages;
    }

    public void setMessages(Map<String, String> messages) {
        this.messages = messages;
    }

    public boolean isDamage() {
        return damage;
    }

    public void setDamage(boolean damage) {
        this.damage = damage;
    }
}

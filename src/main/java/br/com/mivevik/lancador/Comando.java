/*
 * Handles the lancador command for players and the console with two subcommands, reload and give.
 * Players need lancador.admin for both, while the console path runs the same steps without
 * permission checks and with uncoloured text. Give looks up the target by name and clones the
 * launcher template from the plugin's FireMeta. It then sets the parsed amount and either adds the
 * stack to the inventory or drops it at the target's feet, depending on hasFreeSlot.
 */
package br.com.mivevik.lancador;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Comando implements CommandExecutor {
	/**
	 * Returns true whenever a branch has answered the sender; every path that falls through ends
	 * at the final return false, which Bukkit treats as a usage failure.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 // Only Players
		  if (sender instanceof Player) {
		        Player p = (Player) sender;
		        if (args.length > 0) {
		            String subcomando = args[0];
		            if (subcomando.equalsIgnoreCase("reload")) {
		                if (!p.hasPermission("lancador.admin")) {
		                    p.sendMessage("§cSem permissão para usar esse comando.");
		                    return true;
		                }
		                // Disable must come before enable: enabling runs onEnable again, which
		                // replaces the FireMeta with one freshly read from config.yml.
		                Main.getPlugin().getServer().getPluginManager().disablePlugin(Main.getPlugin());
		                Main.getPlugin().getServer().getPluginManager().enablePlugin(Main.getPlugin());
		                sender.sendMessage("§aLancador recarregado");
		                return true;
		            }
		            if (subcomando.equalsIgnoreCase("give")) {
		                if (!p.hasPermission("lancador.admin")) {
		                    p.sendMessage("§cSem permissão para usar esse comando.");
		                    return true;
		                }
		                // With only the subcommand, just the syntax is shown; with two arguments
		                // the name is validated first so the hint can echo it back.
		                if (args.length == 1) {
		                    p.sendMessage("§e/lancador give <jogador> <quantidade>");
		                    return true;
		                }
		                if (args.length == 2) {
		                    String nome = args[1];
		                    if (Bukkit.getPlayer(nome) == null) {
		                        p.sendMessage("§cJogador inválido, tente outro nome.");
		                        return true;
		                    }
		                    p.sendMessage("§e/lancador give " + nome + " <quantidade>");
		                    return true;
		                }
		                if (args.length == 3) {
		                    String nome = args[1];
		                    if (Bukkit.getPlayer(nome) == null) {
		                        p.sendMessage("§cJogador inválido, tente outro nome.");
		                        return true;
		                    }
		                    try {
		                        Player jogador = Bukkit.getPlayer(nome);
		                        // Cloning keeps setAmount from changing the shared template that
		                        // FireMeta also uses to recognise the launcher and to refill a
		                        // held stack.
		                        ItemStack item = Main.getPlugin().getFireMeta().getFireItem().clone();
		                        // A non-numeric amount such as "abc" throws NumberFormatException,
		                        // which the catch below turns into the invalid-number message
		                        // before anything is given.
		                        item.setAmount(Integer.parseInt(args[2]));
		                        // When every slot is occupied, the stack is dropped at the
		                        // target's location instead of being added.
		                        if (hasFreeSlot(jogador, item)) {
		                            jogador.getInventory().addItem(item);
		                        } else {
		                            jogador.getLocation().getWorld().dropItem(jogador.getLocation(), item);
		                        }
		                        // The amount is echoed from the raw argument text, so "05" is
		                        // shown as x05 although 5 items were given.
		                        p.sendMessage("§aVocê deu §a" + item.getItemMeta().getDisplayName() + " x" + args[2] + "§a para o jogador " + nome);
		                    } catch (NumberFormatException e) {
		                        p.sendMessage("§cNumero inválido, tente novamente.");
		                    }
		                    return true;
		                }
		            }
		        } else {
		            if (p.hasPermission("lancador.admin")) {
		                p.sendMessage("§e/lancador give <jogador> <quantidade>");
		                return true;
		            }
		        }
		    }
		    // Consoleonly
		    if (sender instanceof ConsoleCommandSender) {
		        if (args.length > 0) {
		            String subcomando = args[0];
		            if (subcomando.equalsIgnoreCase("reload")) {
		                Main.getPlugin().getServer().getPluginManager().disablePlugin(Main.getPlugin());
		                Main.getPlugin().getServer().getPluginManager().enablePlugin(Main.getPlugin());
		                sender.sendMessage("§aLancador recarregado");
		                return true;
		            }
		            if (subcomando.equalsIgnoreCase("give")) {
		                // Neither of these usage branches returns, so after printing the hint the
		                // method continues to the final return false.
		                if (args.length == 1) {
		                    sender.sendMessage("lancador give <jogador> <quantidade>");
		                }
		                if (args.length == 2) {
		                    sender.sendMessage("lancador give <jogador> <quantidade>");
		                }
		                if (args.length == 3) {
		                    String nome = args[1];
		                    String quantidade = args[2];
		                    if (Bukkit.getPlayer(nome) == null) {
		                        sender.sendMessage("Jogador invalido,tente novamente");
		                        return true;
		                    }
		                    try {
		                        Player jogador = Bukkit.getPlayer(nome);
		                        ItemStack item = Main.getPlugin().getFireMeta().getFireItem().clone();
		                        item.setAmount(Integer.parseInt(quantidade));
		                        if (hasFreeSlot(jogador, item)) {
		                            jogador.getInventory().addItem(item);
		                        } else {
		                            jogador.getLocation().getWorld().dropItem(jogador.getLocation(), item);
		                        }
		                        sender.sendMessage("Voce deu " + item.getItemMeta().getDisplayName() + " x" + quantidade + " para o jogador " + nome);
		                    } catch (NumberFormatException e) {
		                        sender.sendMessage("Numero invalido, tente novamente.");
		                    }
		                    return true;
		                }
		            }
		        } else {
		            sender.sendMessage("lancador give <jogador> <quantidade>");
		        }
		    }
		// Reached by an unknown subcommand, by give with four or more arguments, by a console give
		// with one or two arguments, and by a player with no arguments and no admin permission.
		return false;
	}
	// Returns true when the inventory still has at least one free slot
	public boolean hasFreeSlot(Player p, ItemStack items) {
		// Starts from the inventory size and subtracts one for each non-null entry in getContents;
		// a 36-slot inventory with 35 filled leaves 1 (true), with 36 filled leaves 0 (false).
		int i = p.getInventory().getSize();
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null) {
				i--;
			}
		}
		if (i <= 0) {
			return false;
		}else {
			return true;
		}
		}
	  }

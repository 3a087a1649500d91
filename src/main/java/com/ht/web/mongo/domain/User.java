/*
 * A user account kept in the Mongo collection user: the username and password that UserServiceImpl
 * matches at login, and the name of the user's group.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "user")
public class User implements Serializable{
	private static final long serialVersionUID = -3620983395914785431L;
	@Id
	private String id;
	/**
	 * Indexed since UserServiceImpl looks users up by username at login, registration and password
	 * change.
	 */
	@Indexed
	private String username;
	private String password;
	/**
	 * The name of the user's UserGroup.
	 */
	private String userGroup;
	public User(){
	}
	/**
	 * The id stays null, so the insert in regist has Mongo assign one.
	 */
	public User(String username,String password){
		this.username = username;
		this.password = password;
	}
	public String getUsername() {
		return username;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
